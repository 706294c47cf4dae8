/*
 * Handles a successful login by showing a toast and the stored account name, then notifying the
 * menu manager to close. The emitted value is ignored.
 */
package com.tordaria.zabava.v4.ui.qa.login.presenter

import io.reactivex.functions.Consumer

class LoginSuccessConsumer(private val presenter: QaLoginPresenter): Consumer<Any?> {
    override fun accept(t: Any?) {
        presenter.viewState.showInfoToast("Login success")
        presenter.viewState.showLoggedAccount(presenter.corePreferences.accountName)
        presenter.menuManager.notifyClose()
    }

}
