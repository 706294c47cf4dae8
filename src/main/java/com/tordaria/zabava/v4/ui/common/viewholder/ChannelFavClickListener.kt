/*
 * Posts a ChannelFavEvent that wraps the bound channel as the handler's default event when the
 * view is clicked.
 */
package com.tordaria.zabava.v4.ui.common.viewholder

import android.view.View
import com.tordaria.zabava.utils.ChannelFavEvent
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.networkdata.data.Channel

class ChannelFavClickListener(private val handler: UiEventsHandler, private val channel: Channel) : View.OnClickListener {
    override fun onClick(view: View) {
        handler.postDefaultEvent(ChannelFavEvent(channel))
    }
}
