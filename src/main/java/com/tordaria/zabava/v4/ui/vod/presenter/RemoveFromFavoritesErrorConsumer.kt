/*
 * Error handler for removing an item from favorites. Unless the failure is an ApiException with
 * error code 3, it shows an error toast resolved with the remove-from-favorites problem string and
 * calls onAddedToFavorites on the presenter. Error code 3 is ignored.
 */
package com.tordaria.zabava.v4.ui.vod.presenter

import com.tordaria.zabava.v4.app4.R
import io.reactivex.functions.Consumer
import ru.rt.video.app.exception.ApiException
import ru.rt.video.app.networkdata.data.MediaItemFullInfo

class RemoveFromFavoritesErrorConsumer(private val presenter: MediaItemPresenter, private val info: MediaItemFullInfo) : Consumer<Any?> {
    override fun accept(o: Any?) {
        val e = o as Throwable
        if (e !is ApiException || e.errorResponse.errorCode != 3) {
            presenter.viewState.showErrorToast(presenter.errorMessageResolver.resolveErrorMessage(e, R.string.problem_to_remove_from_favorites))
            presenter.onAddedToFavorites()
        }
    }
}
