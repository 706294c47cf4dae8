/*
 * Turns a failed email-code send into a toast with the resolved error message and leaves the
 * resend state unchanged.
 */
package com.tordaria.zabava.v4.ui.settings.change.presenters

import io.reactivex.functions.Consumer

class SendEmailConfirmCodeErrorConsumer(private val presenter: ChangeSettingPresenter) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        presenter.viewState.showErrorToast(presenter.errorMessageResolver.resolveErrorMessage(throwable))
    }
}
