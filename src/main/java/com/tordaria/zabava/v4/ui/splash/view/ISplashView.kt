/*
 * Moxy view contract through which a splash presenter reports a typed error, signals finished
 * initialization, or shows a restart message.
 */
package com.tordaria.zabava.v4.ui.splash.view

import com.arellomobile.mvp.MvpView
import com.tordaria.zabava.ui.error.ErrorType

import ru.rt.video.app.common.ui.moxy.BaseMvpView

interface ISplashView : MvpView, BaseMvpView {

    fun showError(title: String, subtitle: String, errorType: ErrorType)

    fun onInitializeSuccess(recreated: Boolean = true)

    fun showRestartErrorMessage(text: String)

}
