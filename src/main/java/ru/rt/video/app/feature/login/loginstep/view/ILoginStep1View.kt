/*
 * Login step one view, which adds setting the login text and showing the keyboard.
 */
package ru.rt.video.app.feature.login.loginstep.view

import com.arellomobile.mvp.MvpView

interface ILoginStep1View : MvpView, ILoginStepView {

    fun setLogin(login: String)

    fun showKeyboard()
}
