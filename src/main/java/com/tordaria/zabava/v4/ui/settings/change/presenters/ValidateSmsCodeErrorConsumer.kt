/*
 * On a failed SMS-code check, shows the resolved message through showError; onValid is not called.
 */
package com.tordaria.zabava.v4.ui.settings.change.presenters

import io.reactivex.functions.Consumer

class ValidateSmsCodeErrorConsumer(private val presenter: ChangeSettingPresenter) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        presenter.viewState.showError(presenter.errorMessageResolver.resolveErrorMessage(throwable))
    }
}
