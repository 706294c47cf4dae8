/*
 * Defines the Moxy view contract through which a presenter fills a splash error screen, toggles
 * its email and collection buttons, and triggers navigation or sending an email.
 */
package com.tordaria.zabava.v4.ui.splash.view

import android.content.Intent

import com.arellomobile.mvp.MvpView

import ru.rt.video.app.common.ui.moxy.BaseMvpView

interface ISplashErrorView : MvpView, BaseMvpView {

    fun setErrorIcon(iconResId: Int)

    fun setErrorTitle(text: String)

    fun setErrorSubtitle(text: String)

    fun navigateToMyCollection()

    fun enableSendEmailButton()

    fun sendEmail(emailIntent: Intent)

    fun enableMyCollectionButton()

    fun disableSendEmailButton()

    fun setBackground(backgroundId: Int)

    companion object
}
