@file:JvmName("SerialInfoAdapterDelegateKt")

package com.tordaria.zabava.v4.ui.vod.view.adapter

import ru.rt.video.app.networkdata.data.SeasonWithEpisodes

// Index of the season with the given id, or 0 when it is not found
internal fun indexOfSeason(seasonsWithEpisodes: List<SeasonWithEpisodes>, parentId: Int): Int {
    val index = seasonsWithEpisodes.indexOfFirst { it.season.id == parentId }
    // Falling back to 0 keeps the pager on its first season and never passes -1.
    return if (index != -1) index else 0
}
