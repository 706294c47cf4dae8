/*
 * Click listener that posts the shelf block's target as the default event through the helper's
 * uiEventsHandler, whatever view was clicked.
 */
package com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.service

import android.view.View
import ru.rt.video.app.networkdata.data.mediaview.ShelfMediaBlock

class ShelfMediaBlockClickListener(
    private val helper: RowsServiceShelfHelper,
    private val holder: ServiceShelfViewHolder,
    private val block: ShelfMediaBlock
) : View.OnClickListener {
    override fun onClick(view: View) {
        helper.uiEventsHandler.postDefaultEvent(block.target)
    }
}
