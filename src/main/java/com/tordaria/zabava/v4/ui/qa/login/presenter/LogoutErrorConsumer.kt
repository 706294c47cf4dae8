/*
 * Handles a failed logout the same way as a failed login: logs the throwable and shows the
 * resolved error message.
 */
package com.tordaria.zabava.v4.ui.qa.login.presenter

import io.reactivex.functions.Consumer
import timber.log.Timber

class LogoutErrorConsumer(private val presenter: QaLoginPresenter): Consumer<Any?> {
    override fun accept(t: Any?) {
        Timber.e(t as Throwable, "Logout error")
        presenter.viewState.showError(presenter.errorMessageResolver.resolveErrorMessage(t))
    }
}
