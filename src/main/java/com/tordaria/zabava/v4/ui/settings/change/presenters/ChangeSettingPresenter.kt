/*
 * Base presenter for the change-setting wizard. Subclasses supply each step's StepInfo and react
 * to "next" and resend clicks, while this class pushes steps to the view and runs confirm-code
 * sends and validations. Each request runs through an interactor on the io scheduler, is observed
 * on main and is disposed with the presenter. Failures go to separate consumer classes that read
 * this presenter's viewState and errorMessageResolver. accountSettings must be set before any
 * method that reads it.
 */
package com.tordaria.zabava.v4.ui.settings.change.presenters

import com.tordaria.zabava.v4.ui.settings.change.ChangeSettingBundleHelper
import com.tordaria.zabava.v4.ui.settings.change.StepInfo
import com.tordaria.zabava.v4.ui.settings.change.view.ChangeSettingsView
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.di.settings.change.ChangeSettingDependencies
import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.networkdata.data.AccountSettings
import ru.rt.video.app.networkdata.data.NotificationResponse
import ru.rt.video.app.networkdata.data.SendEmailAction
import ru.rt.video.app.networkdata.data.SendSmsAction
import ru.rt.video.app.networkdata.data.SettingType
import ru.rt.video.app.utils.rx.ioToMainSingle
import java.util.Date

abstract class ChangeSettingPresenter(
    dependencies: ChangeSettingDependencies
) : BaseMvpPresenter<ChangeSettingsView>() {

    val settingsInteractor =
        dependencies.settingsInteractor
    protected val loginInteractor = dependencies.loginInteractor
    val pinInteractor = dependencies.pinInteractor
    val schedulers = dependencies.rxSchedulersAbs
    val errorMessageResolver = dependencies.errorMessageResolver
    val resourceResolver = dependencies.resourceResolver
    private val router = dependencies.router
    private val responseNotificationManager = dependencies.responseNotificationManager

    /**
     * Read by openResetPasswordScreen and hasPhoneNumber; if either runs before this is assigned,
     * it throws UninitializedPropertyAccessException.
     */
    lateinit var accountSettings: AccountSettings

    abstract fun getStepInfo(): StepInfo

    abstract fun onNextStepClick(text: String)

    abstract fun resendConfirmCode(code: String)

    protected open fun onStepShown() {}

    /**
     * The onStepShown hook runs before the view gets the step, so a subclass can update its own
     * state first.
     */
    fun showStep(stepInfo: StepInfo) {
        onStepShown()
        viewState.showNextStep(stepInfo)
        viewState.changeMenuItems(stepInfo)
    }

    /**
     * Any non-empty text enables the actions, even whitespace only: "  " enables them and ""
     * disables them.
     */
    fun updateSubmitState(text: String) {
        viewState.enableMenuActions(text.isNotEmpty())
    }

    /**
     * Copies only the current email onto fresh fake settings and swaps this screen for
     * SETTINGS_CHANGE in RESET_PASSWORD mode, then hides the reset button.
     */
    fun openResetPasswordScreen() {
        val resetPasswordSettings = AccountSettings.createFakeSettings().also {
            it.email = accountSettings.email
        }

        val selectedSettingsType = SettingType.RESET_PASSWORD
        val passwordBundle = ChangeSettingBundleHelper.createSettingBundle(
            selectedSettingsType,
            resetPasswordSettings
        )
        router.replaceWithScreenData(Screens.SETTINGS_CHANGE, passwordBundle)
        viewState.hideResetPassButton()
    }

    /**
     * Sends an SMS code; the view then counts down until a resend is allowed.
     */
    fun sendSmsConfirmCode(action: SendSmsAction, phone: String) {
        // The current Date is handed over with resendAfter as the reference moment for the resend
        // countdown. On failure, SendSmsConfirmCodeErrorConsumer allows an immediate resend.
        loginInteractor.sendSmsCode(phone, action)
            .ioToMainSingle(schedulers)
            .subscribe({ viewState.showResendCodeButton(it.resendAfter, Date()) }, SendSmsConfirmCodeErrorConsumer(this))
            .unsubscribeOnDestroy()
    }

    /**
     * This mirrors the SMS path, but its error consumer only shows a toast and does not change the
     * resend state.
     */
    fun sendEmailConfirmCode(action: SendEmailAction, email: String) {
        settingsInteractor.sendEmail(action, email)
            .ioToMainSingle(schedulers)
            .subscribe({ viewState.showResendCodeButton(it.resendAfter, Date()) }, SendEmailConfirmCodeErrorConsumer(this))
            .unsubscribeOnDestroy()
    }

    /**
     * onValid runs only when the check succeeds. On failure the view shows the reset-password
     * button and the error instead.
     */
    fun validatePassword(password: String, onValid: () -> Unit) {
        settingsInteractor.validatePassword(password)
            .ioToMainSingle(schedulers)
            .withProgress()
            .subscribe({ onValid() }, ValidatePasswordErrorConsumer(this))
            .unsubscribeOnDestroy()
    }

    /**
     * onValid runs only when the server accepts the code for this action and phone.
     */
    fun validateSmsCode(action: SendSmsAction, code: String, phone: String, onValid: () -> Unit) {
        settingsInteractor.validateSmsCode(action, code, phone)
            .ioToMainSingle(schedulers)
            .withProgress()
            .subscribe({ onValid() }, ValidateSmsCodeErrorConsumer(this))
            .unsubscribeOnDestroy()
    }

    /**
     * Any non-null phone counts, an empty string included.
     */
    protected fun hasPhoneNumber(): Boolean = accountSettings.phone != null

    /**
     * A response without a notification is ignored.
     */
    fun handleNotification(response: NotificationResponse) {
        response.notification?.let { notification ->
            responseNotificationManager.showResponseNotification(notification)
        }
    }
}
