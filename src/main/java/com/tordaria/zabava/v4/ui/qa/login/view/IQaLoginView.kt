/*
 * Declares what the QA login screen can show: progress, an error text, and either the login form
 * or the logged-in account. The toast methods come from BaseMvpView.
 */
package com.tordaria.zabava.v4.ui.qa.login.view

import com.arellomobile.mvp.MvpView
import ru.rt.video.app.common.ui.moxy.BaseMvpView

interface IQaLoginView: MvpView, BaseMvpView {
    fun showProgress()

    fun hideProgress()

    fun showError(error: String)

    fun hideError()

    fun showLoginForm()

    fun showLoggedAccount(account: String)
}
