/*
 * View holder for one season tab that shows its episodes as a horizontal list. showEpisodes hides
 * the loading spinner, sets up the recycler view with a horizontal layout manager, the adapter
 * passed in and a divider, then hands the episodes to that adapter. showEpisodesAt first writes
 * the index into the episode delegate's accentColor, then does the same.
 */
package com.tordaria.zabava.v4.ui.vod.view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.vod.view.season.EpisodesAdapter
import kotlinx.android.synthetic.main.season_tab.*
import kotlinx.android.synthetic.main.season_tab.view.*
import ru.rt.video.app.ext.content.getDrawableCompat
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.networkdata.data.Episode
import ru.rt.video.app.recycler.viewholder.DumbViewHolder

class SeasonTabViewHolder(parent: ViewGroup, private val episodesAdapter: EpisodesAdapter) : DumbViewHolder(parent.inflate(R.layout.season_tab)) {

    fun showEpisodes(episodes: List<Episode>) {
        // GONE rather than INVISIBLE, so the spinner no longer takes up space next to the list.
        itemView.loadEpisodesProgressBar.visibility = View.GONE

        with(itemView.episodesRecyclerView) {
            layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = episodesAdapter

            val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL).apply {
                // The !! throws if the divider drawable cannot be loaded.
                setDrawable(context.getDrawableCompat(R.drawable.default_flexbox_items_divider)!!)
            }
            episodesRecyclerView.addItemDecoration(dividerItemDecoration)
        }
        episodesAdapter.setEpisodes(episodes)
    }

    fun showEpisodesAt(episodes: List<Episode>, index: Int) {
        episodesAdapter.episodeDelegate.accentColor = index
        showEpisodes(episodes)
    }

    fun setNoSeriesVisible(visible: Boolean) {
        // GONE removes the no-series message from the layout entirely instead of leaving an empty
        // gap.
        no_series_in_seasons.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
