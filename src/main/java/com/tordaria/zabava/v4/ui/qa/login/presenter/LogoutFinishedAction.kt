/*
 * Hides progress once a logout ends, whether by success, error or disposal.
 */
package com.tordaria.zabava.v4.ui.qa.login.presenter

import io.reactivex.functions.Action

class LogoutFinishedAction(private val presenter: QaLoginPresenter): Action {
    override fun run() {
        presenter.viewState.hideProgress()
    }
}
