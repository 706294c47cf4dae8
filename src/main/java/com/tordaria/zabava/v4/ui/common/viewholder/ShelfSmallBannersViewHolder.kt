/*
 * View holder that keeps the UiCalculator and UiEventsHandler it is given and reads the media item
 * divider size, in pixels, once at construction.
 */
package com.tordaria.zabava.v4.ui.common.viewholder

import android.view.View
import com.tordaria.zabava.v4.app4.R
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.recycler.viewholder.DumbViewHolder

class ShelfSmallBannersViewHolder(view: View, val uiCalculator: UiCalculator, val uiEventsHandler: UiEventsHandler) : DumbViewHolder(view) {
    val dividerSize = itemView.resources.getDimensionPixelSize(R.dimen.media_item_divider)
}
