/*
 * Runs a multi-step email change: the user proves identity with an SMS code when the account has a
 * phone, or otherwise with the current password, then enters a new address, then enters a code
 * sent to that address. currentStep, password and newEmail hold the flow's state, so
 * onFirstViewAttach must run before any other handler reads them. onNextStepClick branches on
 * currentStep and sends one request. On success it stores the input, moves currentStep on and
 * calls showStep(getStepInfo()). Every request runs through ioToMainSingle, withProgress and
 * unsubscribeOnDestroy, and every failure goes to viewState.showError through
 * errorMessageResolver.
 */
package com.tordaria.zabava.v4.ui.settings.change.presenters.email

import android.text.InputType
import com.arellomobile.mvp.InjectViewState
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.settings.change.StepInfo
import com.tordaria.zabava.v4.ui.settings.change.presenters.ChangeSettingPresenter
import ru.rt.video.app.di.settings.change.ChangeSettingDependencies
import ru.rt.video.app.networkdata.data.SendEmailAction
import ru.rt.video.app.networkdata.data.SendSmsAction
import ru.rt.video.app.networkdata.data.auth.ActionType
import ru.rt.video.app.networkdata.data.auth.LoginMode
import ru.rt.video.app.networkdata.data.auth.LoginType
import ru.rt.video.app.utils.rx.ioToMainSingle
import java.util.Date

@InjectViewState
class ChangeEmailPresenter(dependencies: ChangeSettingDependencies)
    : ChangeSettingPresenter(dependencies) {

    /**
     * Each constant carries the hint, description and keyboard type its step shows. NEW_EMAIL has
     * no description, and only NEW_EMAIL_CONFIRM_CODE is flagged as a confirm-code step. The
     * StepInfo objects live as long as the enum constants, so the new address written into
     * descriptionArgs stays on that constant afterwards.
     */
    private enum class ChangeEmailStep(val stepInfo: StepInfo) {
        CURRENT_PASSWORD(StepInfo(
                hint = R.string.change_email_password_hint,
                description = R.string.change_email_password_description,
                inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or
                        InputType.TYPE_CLASS_TEXT)),
        SMS_CODE(StepInfo(
                hint = R.string.change_email_sms_hint,
                description = R.string.change_email_sms_description,
                inputType = InputType.TYPE_CLASS_NUMBER)),
        NEW_EMAIL(StepInfo(
                hint = R.string.change_email_new_hint,
                inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or
                        InputType.TYPE_CLASS_TEXT)),
        NEW_EMAIL_CONFIRM_CODE(StepInfo(
                hint = R.string.change_email_confirm_hint,
                description = R.string.change_email_confirm_description,
                inputType = InputType.TYPE_CLASS_NUMBER,
                isConfirmCodeStep = true))
    }

    /**
     * All three are lateinit, so reading one before it is assigned throws. In the SMS path,
     * password ends up holding the validated SMS code, and that value is what updateEmail receives
     * as its password.
     */
    private lateinit var currentStep: ChangeEmailStep
    private lateinit var password: String
    private lateinit var newEmail: String


    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Users with a phone number confirm the change by SMS, others by their current password
        currentStep = if (hasPhoneNumber()) ChangeEmailStep.SMS_CODE else ChangeEmailStep.CURRENT_PASSWORD
        if (currentStep == ChangeEmailStep.SMS_CODE) {
            // With a null phone the code request is skipped, but the SMS_CODE step is still shown.
            accountSettings.phone?.let {
                // The code is requested on attach so that it is already on its way while the step
                // is shown. resendAfter is passed along with the current time.
                unsubscribeOnDestroy((loginInteractor
                        .sendSmsCode(it, SendSmsAction.EDIT_SETTINGS)
                        .ioToMainSingle(schedulers)).withProgress()
                        .subscribe({ sendSmsResponse -> viewState.showResendCodeButton(sendSmsResponse.resendAfter, Date()) },
                                { throwable -> viewState.showError(errorMessageResolver.resolveErrorMessage(throwable)) }))
            }
        }
        showStep(getStepInfo())
    }

    override fun onNextStepClick(text: String) {
        when (currentStep) {
            ChangeEmailStep.NEW_EMAIL -> unsubscribeOnDestroy((loginInteractor
                    .checkLogin(text, ActionType.CHANGE, LoginType.EMAIL)
                    .ioToMainSingle(schedulers)).withProgress()
                    .subscribe({ checkLoginResponse ->
                        if (checkLoginResponse.loginMode === LoginMode.CHANGE) {
                            newEmail = text
                            currentStep = ChangeEmailStep.NEW_EMAIL_CONFIRM_CODE
                            // The description arguments are set before showStep so that the
                            // confirm step's description can include the new address.
                            currentStep.stepInfo.descriptionArgs = arrayOf(newEmail)
                            // This send is not awaited: showStep below runs at once, and the
                            // resend button only appears when the send completes.
                            unsubscribeOnDestroy((settingsInteractor
                                    .sendEmail(SendEmailAction.CHANGE_EMAIL, text)
                                    .ioToMainSingle(schedulers)).withProgress()
                                    .subscribe({ statusResponse -> viewState.showResendCodeButton(statusResponse.resendAfter, Date()) },
                                            { throwable -> viewState.showError(errorMessageResolver.resolveErrorMessage(throwable)) }))
                            showStep(getStepInfo())
                        } else {
                            viewState.showError(resourceResolver.getStringById(R.string.settings_email_exists))
                        }
                    }, { throwable -> viewState.showError(errorMessageResolver.resolveErrorMessage(throwable)) }))
            // The code, the new address and the stored password or SMS code go out in one call. On
            // success the change is reset rather than moved to another step.
            ChangeEmailStep.NEW_EMAIL_CONFIRM_CODE -> unsubscribeOnDestroy((settingsInteractor
                    .updateEmail(text, newEmail, password)
                    .ioToMainSingle(schedulers)).withProgress()
                    .subscribe({ notificationResponse ->
                        handleNotification(notificationResponse)
                        viewState.resetSettingChange()
                    }, { throwable -> viewState.showError(errorMessageResolver.resolveErrorMessage(throwable)) }))
            // If the phone is null, clicking next on this step does nothing.
            ChangeEmailStep.SMS_CODE -> accountSettings.phone?.let {
                unsubscribeOnDestroy((settingsInteractor
                        .validateSmsCode(SendSmsAction.EDIT_SETTINGS, text, it)
                        .ioToMainSingle(schedulers)).withProgress()
                        .subscribe({
                            // The SMS code is kept as password because updateEmail needs it later.
                            password = text
                            currentStep = ChangeEmailStep.NEW_EMAIL
                            showStep(getStepInfo())
                        }, { throwable -> viewState.showError(errorMessageResolver.resolveErrorMessage(throwable)) }))
            }
            ChangeEmailStep.CURRENT_PASSWORD -> unsubscribeOnDestroy((settingsInteractor
                    .validatePassword(text)
                    .ioToMainSingle(schedulers)).withProgress()
                    .subscribe({
                        // The resend button is hidden here too, not only in onStepShown.
                        viewState.hideResendCodeButton()
                        password = text
                        currentStep = ChangeEmailStep.NEW_EMAIL
                        showStep(getStepInfo())
                    }, { throwable -> viewState.showError(errorMessageResolver.resolveErrorMessage(throwable)) }))
        }
    }

    /**
     * Steps without a code hide the resend button. Code steps leave it as the last send response
     * set it.
     */
    override fun onStepShown() {
        when (currentStep) {
            ChangeEmailStep.CURRENT_PASSWORD, ChangeEmailStep.NEW_EMAIL -> viewState.hideResendCodeButton()
            else -> {
            }
        }
    }

    /**
     * The code argument is not used. The step decides which code is sent again: an SMS for
     * SMS_CODE, an email to newEmail for NEW_EMAIL_CONFIRM_CODE, and nothing for the other steps.
     */
    override fun resendConfirmCode(code: String) {
        when (currentStep) {
            ChangeEmailStep.SMS_CODE -> accountSettings.phone?.let {
                unsubscribeOnDestroy((loginInteractor
                        .sendSmsCode(it, SendSmsAction.EDIT_SETTINGS)
                        .ioToMainSingle(schedulers)).withProgress()
                        .subscribe({ statusResponse -> viewState.showResendCodeButton(statusResponse.resendAfter, Date()) },
                                { throwable -> viewState.showError(errorMessageResolver.resolveErrorMessage(throwable)) }))
            }
            ChangeEmailStep.NEW_EMAIL_CONFIRM_CODE -> unsubscribeOnDestroy((settingsInteractor
                    .sendEmail(SendEmailAction.CHANGE_EMAIL, newEmail)
                    .ioToMainSingle(schedulers)).withProgress()
                    .subscribe({ status -> viewState.showResendCodeButton(status.resendAfter, Date()) },
                            { throwable -> viewState.showError(errorMessageResolver.resolveErrorMessage(throwable)) }))
            else -> {
            }
        }
    }

    /**
     * Returns the StepInfo shared by the enum constant, including any descriptionArgs set on it
     * earlier.
     */
    override fun getStepInfo() = currentStep.stepInfo
}
