/*
 * Error consumer for adding to favorites. It casts the emitted value to a Throwable. Unless that
 * Throwable is an ApiException with error code 3, it shows an error toast built from the throwable
 * and the add-to-favorites problem string, and then tells the presenter the item was removed from
 * favorites.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.epg.view.IEpgView
import io.reactivex.functions.Consumer
import ru.rt.video.app.exception.ApiException

internal class EpgPresenterAddToFavorites3<T_accept>(
    private val presenter: EpgPresenter,
    private val data: EpgPresenter.FavoriteData
) : Consumer<T_accept> {
    override fun accept(t: T_accept) {
        val throwable = t as Throwable
        // Example: an IOException gives true, so the toast and removal run; an ApiException with
        // code 3 gives false, so nothing happens.
        val isNotInFavorites = throwable !is ApiException || throwable.errorResponse.errorCode != 3
        if (isNotInFavorites) {
            (presenter.viewState as IEpgView).showErrorToast(
                presenter.errorMessageResolver.resolveErrorMessage(
                    throwable,
                    R.string.problem_to_add_to_favorites
                )
            )
            presenter.notifyRemovedFromFavorites(data)
        }
    }
}
