/*
 * Pager adapter with one page per season in items, titled by the season's order number. Each
 * instantiated page gets its own SeasonTabViewHolder and EpisodesAdapter and is tagged with the
 * season id. An empty season is shown as ten fake episodes together with the no-series message.
 * The page view itself is the pager's key object, which isViewFromObject compares by identity.
 */
package com.tordaria.zabava.v4.ui.vod.view.season

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.vod.view.SeasonTabViewHolder
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.networkdata.data.Episode
import ru.rt.video.app.networkdata.data.SeasonWithEpisodes
import ru.rt.video.app.utils.IResourceResolver

class SeasonsTabAdapter(private val resourceResolver: IResourceResolver, private val uiEventsHandler: UiEventsHandler) : PagerAdapter() {
    val items = ArrayList<SeasonWithEpisodes>()
    /**
     * Passed to showEpisodesAt for placeholder lists. It starts at -1.
     */
    var selectedIndex = -1
    var container: ViewGroup? = null

    override fun getPageTitle(position: Int): CharSequence? {
        return resourceResolver.getString(R.string.season, items[position].season.orderNumber)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val seasonWithEpisodes = items[position]
        val tabView = SeasonTabViewHolder(container, EpisodesAdapter(uiEventsHandler))
        container.addView(tabView.itemView)
        tabView.itemView.tag = seasonWithEpisodes.season.id
        // Keeps the container from the most recent instantiateItem call.
        this.container = container
        if (seasonWithEpisodes.episodes.isEmpty()) {
            val episodesList = mutableListOf<Episode>()
            // Ten fake episodes fill the page so an empty season still shows a grid.
            for (i in 1..10) {
                episodesList.add(Episode.generateFakeEpisode())
            }
            tabView.showEpisodesAt(episodesList, selectedIndex)
            tabView.setNoSeriesVisible(true)
        } else {
            // Only the first episode is checked. A list that starts with id -1 is treated as
            // placeholders and shown at selectedIndex.
            if (seasonWithEpisodes.episodes[0].id == -1) {
                tabView.showEpisodesAt(seasonWithEpisodes.episodes, selectedIndex)
            } else {
                tabView.showEpisodes(seasonWithEpisodes.episodes)
            }
            tabView.setNoSeriesVisible(false)
        }
        // The returned view is the key object that destroyItem removes and isViewFromObject
        // matches.
        return tabView.itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, anyView: Any) {
        container.removeView(anyView as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun getCount() = items.size
}
