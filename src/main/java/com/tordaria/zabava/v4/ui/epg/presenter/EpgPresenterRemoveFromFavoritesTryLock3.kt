/*
 * Error consumer for a favorite removal. Unless the error is an ApiException with error code 3, it
 * shows an error toast. The toast text is resolved from the error, with the remove-from-favorites
 * string as the fallback resource. It then applies the captured FavoriteData to the presenter's
 * state.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.epg.presenter.EpgPresenter.FavoriteData
import com.tordaria.zabava.v4.ui.epg.view.IEpgView

import io.reactivex.functions.Consumer

import ru.rt.video.app.exception.ApiException

internal class EpgPresenterRemoveFromFavoritesTryLock3<T>(
        private val presenter: EpgPresenter,
        private val data: FavoriteData
) : Consumer<T> {
    override fun accept(it: T) {
        // an API error with code 3 is not reported and the favorite state is kept
        if (it !is ApiException || it.errorResponse.errorCode != 3) {
                    (presenter.viewState as IEpgView).showErrorToast(
                            (presenter).errorMessageResolver.resolveErrorMessage(
                                    it as Throwable,
                                    R.string.problem_to_remove_from_favorites
                            )
                    )
                    // The FavoriteData given for removal is applied to the state again, and only
                    // in this branch.
                    presenter.applyFavoriteDataToState(data)
                }
    }
}
