/*
 * Error handler for the name patch: it turns the throwable into a message through the presenter's
 * resolver and shows it as a toast.
 */
package com.tordaria.zabava.v4.ui.profiles.edit.presenter

import io.reactivex.functions.Consumer

class ProfileEditPresenterOnNameChanged2(private val presenter: ProfileEditPresenter) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        presenter.viewState.showErrorToast(
                presenter.errorMessageResolver.resolveErrorMessage(e)
        )
    }
}
