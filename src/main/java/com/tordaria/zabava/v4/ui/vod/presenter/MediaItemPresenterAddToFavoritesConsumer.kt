/*
 * Success callback for the add-to-favorites request: whatever value arrives, it calls the
 * presenter's onAddedToFavorites.
 */
package com.tordaria.zabava.v4.ui.vod.presenter

import io.reactivex.functions.Consumer
import ru.rt.video.app.networkdata.data.MediaItemFullInfo

internal class MediaItemPresenterAddToFavoritesConsumer(private val presenter: MediaItemPresenter, private val info: MediaItemFullInfo) : Consumer<Any> {
  override fun accept(t: Any) {
    presenter.onAddedToFavorites();
  }
}
