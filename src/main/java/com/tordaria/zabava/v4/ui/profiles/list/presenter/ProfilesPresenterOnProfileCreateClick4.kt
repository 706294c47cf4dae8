/*
 * Logs the throwable through Timber, then shows the message resolved by errorMessageResolver as a
 * toast on the view.
 */
package com.tordaria.zabava.v4.ui.profiles.list.presenter

import io.reactivex.functions.Consumer
import timber.log.Timber

internal class ProfilesPresenterOnProfileCreateClick4(private val presenter: ProfilesPresenter) : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        Timber.e(it)
        presenter.viewState.showErrorToast(presenter.errorMessageResolver.resolveErrorMessage(it))
    }
}
