/*
 * Picks which episode of a series to open from the loaded seasons, then loads that episode's media
 * item data and pairs it with the seasons.
 */
package com.tordaria.zabava.v4.ui.vod.presenter

import io.reactivex.Single
import io.reactivex.functions.Function
import ru.rt.video.app.domain.api.mediaitem.MediaItemData
import ru.rt.video.app.networkdata.data.SeasonWithEpisodes
import ru.rt.video.app.networkdata.data.lastEpisodeWithMediaPosition
import ru.rt.video.app.networkdata.data.nextEpisodeAfterWatchedEpisode

internal class MediaItemPresenterLoadEpisodes(private val presenter: MediaItemPresenter) : Function<List<SeasonWithEpisodes>, Single<Pair<MediaItemData, List<SeasonWithEpisodes>>>> {
  override fun apply(list: List<SeasonWithEpisodes>): Single<Pair<MediaItemData, List<SeasonWithEpisodes>>> {
    var episodeWithMediaPosition = list.lastEpisodeWithMediaPosition();
    var nextEpisodeAfterWatchedEpisode = list.nextEpisodeAfterWatchedEpisode();
    // last() throws on an empty season list or an empty last season, so the input needs at least
    // one episode in its final season.
    var lastEpisode = list.last().episodes.last();
    // Preset episode, else the watched final episode, the next unwatched one, the last started one, or the very first
    var id = if (presenter.seriesId != -1) presenter.mediaItemId else if (lastEpisode.mediaPosition?.isViewed == true) lastEpisode.id else if (nextEpisodeAfterWatchedEpisode != null) nextEpisodeAfterWatchedEpisode.id else if (episodeWithMediaPosition != null) episodeWithMediaPosition.id else list.first().episodes.first().id;
    // The loaded data is paired with the same seasons list by MediaItemPresenterLoadEpisodesPair.
    return presenter.mediaItemInteractor.getMediaItemData(id, false).map(MediaItemPresenterLoadEpisodesPair(list));
  }
}
