package com.tordaria.zabava.v4.ui.vod.presenter

import io.reactivex.functions.Function
import ru.rt.video.app.networkdata.data.SeasonWithEpisodes
import ru.rt.video.app.networkdata.data.lastEpisodeWithMediaPosition
import ru.rt.video.app.networkdata.data.nextEpisodeAfterWatchedEpisode

internal class MediaItemPresenterLoadEpisodes(private val presenter: MediaItemPresenter) : Function<List<SeasonWithEpisodes>, Any> {
  override fun apply(list: List<SeasonWithEpisodes>): Any {
    // Either helper may return null; the chain below falls back in order.
    var episodeWithMediaPosition = lastEpisodeWithMediaPosition(list);
    var nextEpisodeAfterWatchedEpisode = nextEpisodeAfterWatchedEpisode(list);
    // Precondition: the list and its last season must be non-empty, because last() and first()
    // throw on empty lists.
    var lastEpisode = list.last().episodes.last();
    // Preset episode, else the watched final episode, the next unwatched one, the last started one, or the very first
    var id = if (MediaItemPresenter.getSeriesId(presenter) != -1) presenter.currentMediaItemId else if (lastEpisode.mediaPosition?.isViewed == true) lastEpisode.id else if (nextEpisodeAfterWatchedEpisode != null) nextEpisodeAfterWatchedEpisode.id else if (episodeWithMediaPosition != null) episodeWithMediaPosition.id else list.first().episodes.first().id;
    // Loads data for the chosen episode id and pairs it with the full season list.
    return MediaItemPresenter.getMediaItemInteractor(presenter).getMediaItemData(id, false).d(MediaItemPresenterLoadEpisodesPair(list));
  }
}
