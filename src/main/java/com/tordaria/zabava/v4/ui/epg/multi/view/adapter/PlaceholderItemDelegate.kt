/*
 * Renders placeholder cells whose time and title views pulse through one animator shared by every
 * holder of this delegate. Binding creates a new update listener, attaches it and keeps it in the
 * item view's tag; recycling reads the tag back to detach it, so each holder is bound before it is
 * recycled. The adapter's release ends the loop through cancelAnimation.
 */
package com.tordaria.zabava.v4.ui.epg.multi.view.adapter

import ru.rt.video.app.recycler.uiitem.ChannelEpgItem
import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tordaria.zabava.v4.app4.R
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.recycler.uiitem.MultiEpgItem
import ru.rt.video.app.recycler.uiitem.PlaceholderEpgItem
import ru.rt.video.app.recycler.viewholder.DumbViewHolder

internal class PlaceholderItemDelegate(
    adapter: MultiEpgItemsAdapter
) : BaseMultiEpgDelegate<MultiEpgItem, RecyclerView.ViewHolder>(adapter) {

    private val animator: ValueAnimator

    init {
        // Alpha goes from 0.2 to 1 and back every 500 ms, repeating from construction until
        // cancelAnimation.
        animator = ValueAnimator.ofFloat(0.2f, 1f).also {
            it.duration = 500
            it.repeatMode = ValueAnimator.REVERSE
            it.repeatCount = ValueAnimator.INFINITE
            it.start()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DumbViewHolder(parent.inflate(R.layout.multi_epg_placeholder_item))
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Detaching stops the shared animator from changing the alpha of a view that is about to
        // show other content.
        animator.removeUpdateListener(holder.itemView.tag as AnimatorUpdateListener)
    }

    override fun bindItem(
        item: MultiEpgItem,
        items: List<ChannelEpgItem>,
        holder: RecyclerView.ViewHolder
    ) {
        val dumbViewHolder = holder as DumbViewHolder

        // Both views take the same animated alpha, between 0.2 and 1, on every frame.
        val animatorListener = object : AnimatorUpdateListener {
            override fun onAnimationUpdate(animator: ValueAnimator) {
                val alpha = animator.animatedValue as Float
                dumbViewHolder.containerView.requireViewById<View>(R.id.time).also { it.alpha = alpha }
                dumbViewHolder.containerView.requireViewById<View>(R.id.title).also { it.alpha = alpha }
            }
        }

        // The tag is the only reference onViewRecycled has to this listener.
        dumbViewHolder.itemView.tag = animatorListener

        animator.addUpdateListener(animatorListener)
    }

    override fun matches(item: MultiEpgItem): Boolean =
        item is PlaceholderEpgItem

    /** Stops the shared animator for good, so the animation loop lets go of it and of the listeners it holds. */
    fun cancelAnimation() = animator.cancel()
}
