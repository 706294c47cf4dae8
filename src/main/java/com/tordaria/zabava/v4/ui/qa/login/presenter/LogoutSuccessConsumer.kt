/*
 * After a successful logout, shows a toast, switches the view back to the login form and notifies
 * the menu manager to close.
 */
package com.tordaria.zabava.v4.ui.qa.login.presenter

import io.reactivex.functions.Consumer

class LogoutSuccessConsumer(private val presenter: QaLoginPresenter): Consumer<Any?> {
    override fun accept(t: Any?) {
        presenter.viewState.showInfoToast("Logout success")
        presenter.viewState.showLoginForm()
        presenter.menuManager.notifyClose()
    }
}
