/*
 * Attaches the seasons captured at construction to each loaded MediaItemData, giving the pair that
 * MediaItemPresenterLoadEpisodes returns.
 */
package com.tordaria.zabava.v4.ui.vod.presenter

import io.reactivex.functions.Function
import ru.rt.video.app.domain.api.mediaitem.MediaItemData
import ru.rt.video.app.networkdata.data.SeasonWithEpisodes

internal class MediaItemPresenterLoadEpisodesPair(private val seasons: List<SeasonWithEpisodes>) : Function<MediaItemData, Pair<MediaItemData, List<SeasonWithEpisodes>>> {
  override fun apply(data: MediaItemData): Pair<MediaItemData, List<SeasonWithEpisodes>> = Pair(data, seasons);
}
