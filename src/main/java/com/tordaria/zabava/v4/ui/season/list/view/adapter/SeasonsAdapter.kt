/*
 * Keeps the delegation adapter's items as a reversed copy of the seasons it is given and redraws
 * the whole list on each update.
 */
package com.tordaria.zabava.v4.ui.season.list.view.adapter

import com.hannesdorfmann.adapterdelegates3.ListDelegationAdapter
import ru.rt.video.app.networkdata.data.Season

/**
 * The seasons of the season list. The list is kept last season first: SeasonListPresenter counts
 * the selected position from the end of its own season list.
 */
class SeasonsAdapter(seasonDelegate: SeasonAdapterDelegate) : ListDelegationAdapter<List<Season>>() {

    init {
        // Starts empty so the item count is 0 before setSeasons is first called.
        items = ArrayList()
        delegatesManager.addDelegate(seasonDelegate)
    }

    fun setSeasons(seasons: List<Season>) {
        // Example: given [S1, S2, S3] the items become [S3, S2, S1], so position 0 is S3.
        items = seasons.reversed()
        // Redraws every row; there is no per-item diff.
        notifyDataSetChanged()
    }
}
