/*
 * View contract for the login tutorial; its only command opens the login screen.
 */
package ru.rt.video.app.feature.logintutorial.view

import com.arellomobile.mvp.MvpView

interface ILoginTutorialView : MvpView {

    fun showLoginScreen()
}
