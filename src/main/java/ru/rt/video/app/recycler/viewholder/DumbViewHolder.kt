/*
 * Base holder that exposes the root as containerView for synthetic view lookups; findCachedView
 * calls findViewById on every call.
 */
package ru.rt.video.app.recycler.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer

open class DumbViewHolder(override val containerView: View) :
    RecyclerView.ViewHolder(containerView),
    LayoutContainer {

    open fun findCachedView(id: Int): View? = containerView.findViewById(id)
}
