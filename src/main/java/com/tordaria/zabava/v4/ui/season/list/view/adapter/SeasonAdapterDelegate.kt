/*
 * Binds each Season in the list to an inflated season_list_item row with its poster and name.
 * Clicks go out through the shared UiEventsHandler as a default event carrying only a position,
 * not the Season itself.
 */
package com.tordaria.zabava.v4.ui.season.list.view.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.tordaria.zabava.v4.app4.R
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.glide.imageview.loadImage
import ru.rt.video.app.networkdata.data.Season
import ru.rt.video.app.recycler.viewholder.DumbViewHolder

/**
 * A season card: poster and name. A click posts the card's position, which SeasonListFragment
 * selects and scrolls to.
 */
class SeasonAdapterDelegate(private val uiEventsHandler: UiEventsHandler) : AdapterDelegate<List<Season>>() {

    /**
     * Always true, so this delegate claims every position; registering a second delegate in the
     * same adapter would never be reached.
     */
    override fun isForViewType(items: List<Season>, position: Int) = true

    /**
     * DumbViewHolder only holds the inflated view; all lookups happen on each bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        DumbViewHolder(parent.inflate(R.layout.season_list_item))

    /**
     * Runs for every bind, including recycled rows, so every field is set again here.
     */
    override fun onBindViewHolder(items: List<Season>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val season = items[position]
        // requireViewById throws if the layout lacks this id instead of returning null.
        holder.itemView.requireViewById<ImageView>(R.id.seasonPoster).loadImage(season.logo)
        holder.itemView.requireViewById<TextView>(R.id.seasonName).text = season.name
        // adapterPosition is read when the click happens, not when the row is bound, so the posted
        // index follows moves in the list. It can be RecyclerView.NO_POSITION (-1) if the row is
        // being removed.
        holder.itemView.setOnClickListener { uiEventsHandler.postDefaultEvent(holder.adapterPosition) }
    }
}
