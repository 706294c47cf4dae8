/*
 * List adapter that registers the given delegate at construction, so DownloadOptionsItem rows
 * render through it.
 */
package com.tordaria.zabava.v4.ui.download.view.adapter

import ru.rt.video.app.recycler.uiitem.UiItemsAdapter

class DownloadOptionsAdapter(downloadOptionsAdapterDelegate: DownloadOptionsAdapterDelegate) : UiItemsAdapter() {

    init {
        delegatesManager.addDelegate(downloadOptionsAdapterDelegate)
    }
}
