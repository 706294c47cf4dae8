/*
 * Stores each emitted seasons-with-episodes list on the presenter, replacing whatever list it held
 * before.
 */
package com.tordaria.zabava.v4.ui.vod.presenter

import io.reactivex.functions.Consumer
import ru.rt.video.app.networkdata.data.SeasonWithEpisodes

internal class MediaItemPresenterSeasonsWithEpisodesConsumer(private val presenter: MediaItemPresenter) : Consumer<List<SeasonWithEpisodes>> {
  override fun accept(seasonsWithEpisodes: List<SeasonWithEpisodes>) {
    presenter.seasonsWithEpisodes = seasonsWithEpisodes;
  }
}
