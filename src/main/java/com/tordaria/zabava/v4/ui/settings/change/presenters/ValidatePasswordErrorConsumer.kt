/*
 * On a rejected password check, offers the reset-password button and then shows the resolved error
 * through showError rather than a toast.
 */
package com.tordaria.zabava.v4.ui.settings.change.presenters

import io.reactivex.functions.Consumer

class ValidatePasswordErrorConsumer(private val presenter: ChangeSettingPresenter) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        presenter.viewState.showResetPassButton()
        presenter.viewState.showError(presenter.errorMessageResolver.resolveErrorMessage(throwable))
    }
}
