/*
 * Handles a failed login by logging the throwable and showing the resolver's message through the
 * presenter's view state.
 */
package com.tordaria.zabava.v4.ui.qa.login.presenter

import io.reactivex.functions.Consumer
import timber.log.Timber

class LoginErrorConsumer(private val presenter: QaLoginPresenter): Consumer<Any?> {
    override fun accept(t: Any?) {
        Timber.e(t as Throwable, "Login error")
        presenter.viewState.showError(presenter.errorMessageResolver.resolveErrorMessage(t))
    }
}
