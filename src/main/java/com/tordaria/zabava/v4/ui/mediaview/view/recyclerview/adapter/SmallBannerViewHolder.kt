/*
 * Finds a small banner card's child views by id and keeps each found view in a map, which is
 * created on first use, so repeated binds skip the view search.
 */
package com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.adapter

import android.view.View
import ru.rt.video.app.recycler.viewholder.DumbViewHolder

class SmallBannerViewHolder(itemView: View) : DumbViewHolder(itemView) {

    private var viewCache: HashMap<Int, View?>? = null

    override fun findCachedView(id: Int): View? {
        if (viewCache == null) viewCache = hashMapOf()
        val view = viewCache!![id]
        if (view != null) return view

        // Misses are not stored, so an id that is absent from the card is searched again on every
        // call.
        return containerView?.findViewById<View?>(id)?.also { viewCache!![id] = it }
    }
}
