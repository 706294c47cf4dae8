/*
 * Logs the throwable through Timber, then shows errorMessageResolver's message for it as a toast;
 * the click lock is not touched here.
 */
package com.tordaria.zabava.v4.ui.profiles.list.presenter

import io.reactivex.functions.Consumer
import ru.rt.video.app.recycler.uiitem.ProfileItemUiEvent
import timber.log.Timber

internal class ProfilesPresenterOnProfileActionClickedTryLock3(private val presenter: ProfilesPresenter, private val event: ProfileItemUiEvent) : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        Timber.e(it)
        presenter.viewState.showErrorToast(presenter.errorMessageResolver.resolveErrorMessage(it))
    }
}
