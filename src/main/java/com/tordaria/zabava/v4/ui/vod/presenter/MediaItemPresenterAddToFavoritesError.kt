/*
 * Error callback for the add-to-favorites request that shows a resolved error toast and puts the
 * presenter back into the not-favorite state.
 */
package com.tordaria.zabava.v4.ui.vod.presenter

import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.vod.view.IMediaItemView
import io.reactivex.functions.Consumer
import ru.rt.video.app.exception.ApiException
import ru.rt.video.app.networkdata.data.MediaItemFullInfo

internal class MediaItemPresenterAddToFavoritesError(private val presenter: MediaItemPresenter, private val info: MediaItemFullInfo) : Consumer<Throwable> {
  override fun accept(e: Throwable) {
    // An ApiException with error code 3 is passed over silently, while every other error,
    // including non-API ones, is reported.
    if (e !is ApiException || e.errorResponse.errorCode != 3) {
      (presenter.viewState as IMediaItemView).showErrorToast(presenter.errorMessageResolver.resolveErrorMessage(e, R.string.problem_to_add_to_favorites));
      presenter.onRemovedFromFavorites();
    }
  }
}
