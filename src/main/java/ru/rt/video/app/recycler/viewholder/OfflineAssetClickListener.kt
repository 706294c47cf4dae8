/*
 * Click listener that posts the OfflineAssetItem it was built with as the default event to the
 * UiEventsHandler, whichever view was tapped.
 */
package ru.rt.video.app.recycler.viewholder

import android.view.View

import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.recycler.uiitem.OfflineAssetItem

class OfflineAssetClickListener(private val handler: UiEventsHandler,
                                private val item: OfflineAssetItem) : View.OnClickListener {

    override fun onClick(view: View) {
        handler.postDefaultEvent(item)
    }
}
