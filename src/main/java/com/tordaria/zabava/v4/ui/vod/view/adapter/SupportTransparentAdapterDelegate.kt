/*
 * Supplies a transparent list row for EmptyMediaBlock entries that sits over the player and
 * forwards touches and button clicks to the shared UiEventsHandler. The row height is fixed once
 * from the screen data when the delegate is built; each bind attaches fresh listeners and posts
 * the row's player control view as the default event.
 */
package com.tordaria.zabava.v4.ui.vod.view.adapter

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.quadenex.viewrightplayer2.ui.views.CustomPlayerControlView
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.vod.view.EmptyMediaBlock
import ru.rt.video.app.networkdata.data.mediaview.MediaBlock
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.ext.view.setHeight
import ru.rt.video.app.recycler.viewholder.DumbViewHolder

class SupportTransparentAdapterDelegate(uiCalculator: UiCalculator, private val uiEventsHandler: UiEventsHandler) : AdapterDelegate<List<MediaBlock>>() {

    // 16:9 player height from the screen width, otherwise the full screen height
    private val playerHeight = if (uiCalculator.uiData.isPortrait) (uiCalculator.uiData.screenWidth * 9 / 16) else uiCalculator.uiData.screenHeight

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.media_item_support_transparent_view)
        // The row is a third of the player height. For example, a portrait screen 1080 wide gives
        // 1080 * 9 / 16 = 607, so the row is 202 pixels tall.
        view.setHeight(playerHeight / 3)
        return PlayerControlViewHolder(view)
    }

    override fun onBindViewHolder(items: List<MediaBlock>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any?>) {
        (holder as DumbViewHolder).itemView.setOnTouchListener { v, event ->
            uiEventsHandler.postEvent(v.id, event)
            // Returning true consumes every touch, so the row handles nothing itself and the
            // gesture is only passed on through postEvent.
            true
        }
        holder.containerView.requireViewById<AppCompatImageButton>(R.id.exo_mute).setOnClickListener {
            // The button is looked up again when clicked and passed as the event payload together
            // with its id.
            uiEventsHandler.postEvent(R.id.exo_mute, holder.containerView.requireViewById<AppCompatImageButton>(R.id.exo_mute))
        }
        holder.containerView.requireViewById<AppCompatImageButton>(R.id.exo_fullscreen).setOnClickListener {
            uiEventsHandler.postEvent(R.id.exo_fullscreen, holder.containerView.requireViewById<AppCompatImageButton>(R.id.exo_fullscreen))
        }
        // Posted on every bind, so the handler receives this row's control view each time the row
        // is rebound.
        uiEventsHandler.postDefaultEvent(holder.containerView.findViewById<CustomPlayerControlView>(R.id.playbackController))
    }


    /**
     * Only EmptyMediaBlock entries get this row type.
     */
    override fun isForViewType(items: List<MediaBlock>, position: Int): Boolean = items[position] is EmptyMediaBlock

    class PlayerControlViewHolder(view: View) : DumbViewHolder(view)
}
