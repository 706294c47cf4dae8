/*
 * Holds the episode list for one season page, and a single EpisodeAdapterDelegate renders every
 * row. setEpisodes replaces the whole list and redraws all rows.
 */
package com.tordaria.zabava.v4.ui.vod.view.season

import com.hannesdorfmann.adapterdelegates3.ListDelegationAdapter
import com.tordaria.zabava.v4.ui.common.SimpleUiEventsHandler
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.networkdata.data.Episode

class EpisodesAdapter(uiEventsHandler: UiEventsHandler) : ListDelegationAdapter<List<Episode>>() {

    var episodeDelegate: EpisodeAdapterDelegate

    init {
        items = mutableListOf()
        (uiEventsHandler as SimpleUiEventsHandler).removeSupportedType(Episode::class.java)
        episodeDelegate = EpisodeAdapterDelegate(uiEventsHandler as UiEventsHandler)
        delegatesManager.addDelegate(episodeDelegate)
    }

    fun setEpisodes(episodes: List<Episode>) {
        // The list is swapped by reference with no diffing, so every visible row is rebound.
        items = episodes
        notifyDataSetChanged()
    }
}
