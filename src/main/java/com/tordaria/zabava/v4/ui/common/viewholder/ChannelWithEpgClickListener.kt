/*
 * Posts the whole ChannelWithEpgsItem as a default event on click, whereas
 * ChannelWithEpgViewHolder posts only the channel.
 */
package com.tordaria.zabava.v4.ui.common.viewholder

import android.view.View
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.recycler.uiitem.ChannelWithEpgsItem

class ChannelWithEpgClickListener(private val handler: UiEventsHandler, private val item: ChannelWithEpgsItem) : View.OnClickListener {
    override fun onClick(view: View) {
        handler.postDefaultEvent(item)
    }
}
