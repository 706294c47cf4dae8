/*
 * Handles failures of the offline asset lookup that runs before logout by logging them and showing
 * the resolved error message as a toast.
 */
package com.tordaria.zabava.v4.ui.settings.general.presenter

import io.reactivex.functions.Consumer

import timber.log.Timber

class SettingsPresenterLogoutError(private val presenter: SettingsPresenter) : Consumer<Throwable?> {
    override fun accept(it: Throwable?) {
        Timber.e(it)
        presenter.viewState.showErrorToast(presenter.errorMessageResolver.resolveErrorMessage(it))
    }

}
