/*
 * Adds the step-two screen calls to the shared step contract: resend timer, reset-password button,
 * password clearing, login-type layouts and resource-id toasts.
 */
package ru.rt.video.app.feature.login.loginstep.view

import com.arellomobile.mvp.MvpView

import java.util.Date

interface ILoginStep2View : MvpView, ILoginStepView {

    fun showResendCodeButton(leftMillis: Int, millisInFuture: Date)

    fun showResetPasswordButton()

    fun hideResetPasswordButton()

    fun clearPassword()

    fun onPasswordResetSuccess()

    fun setViewsForPhoneLoginType()

    fun setViewsForEmailLoginType()

    fun showToast(toastResId: Int)

    companion object
}
