/*
 * On a failed SMS send, shows the resolved error as a toast and lets the user resend straight
 * away, timed from now.
 */
package com.tordaria.zabava.v4.ui.settings.change.presenters

import io.reactivex.functions.Consumer
import java.util.Date

class SendSmsConfirmCodeErrorConsumer(private val presenter: ChangeSettingPresenter) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        presenter.viewState.showErrorToast(presenter.errorMessageResolver.resolveErrorMessage(throwable))
        presenter.viewState.showResendCodeImmediately(Date())
    }
}
