/*
 * Handles media blocks that no other delegate claims: it inflates the unknown_media_block layout
 * and binds nothing to it. As an AbsFallbackAdapterDelegate it has no isForViewType, so an
 * unmatched block shows this static view.
 */
package com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates

import ru.rt.video.app.networkdata.data.mediaview.MediaBlock

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates3.AbsFallbackAdapterDelegate
import com.tordaria.zabava.v4.app4.R

import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.recycler.viewholder.DumbViewHolder

class MediaViewFallbackAdapterDelegate : AbsFallbackAdapterDelegate<List<MediaBlock>>() {

    class MediaViewFallbackViewHolder(view: View) : DumbViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.unknown_media_block)
        return MediaViewFallbackViewHolder(view)
    }

    /**
     * The body is empty because the fallback view shows no data from the block.
     */
    override fun onBindViewHolder(
        items: List<MediaBlock>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any?>
    ) {
    }

}
