/*
 * Runs a two-step wizard whose position is held in step. onFirstViewAttach requests a code and
 * shows the first step. onNextStepClick either checks the code or submits the new password,
 * depending on step, and resendConfirmCode asks for another code. The code accepted in the first
 * step is kept in confirmationCode for use in the second. Every request goes through
 * ioToMainSingle(schedulers) and withProgress before subscribing, and its subscription is passed
 * to unsubscribeOnDestroy.
 */
package com.tordaria.zabava.v4.ui.settings.change.presenters.password

import android.text.InputType
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.settings.change.StepInfo
import com.tordaria.zabava.v4.ui.settings.change.presenters.ChangeSettingPresenter
import ru.rt.video.app.di.settings.change.ChangeSettingDependencies
import ru.rt.video.app.networkdata.data.SendEmailAction
import ru.rt.video.app.utils.rx.ioToMainSingle

/**
 * Resets the password for SettingType.RESET_PASSWORD: a code is sent to the account's e-mail with
 * SendEmailAction.RESET_PASSWORD, checked with validateEmailCode, and then sent with the new
 * password to resetPassword.
 */
class ResetPasswordPresenter(dependencies: ChangeSettingDependencies) : ChangeSettingPresenter(dependencies) {

    /**
     * Each step carries its own StepInfo with a hint, a description, an input type and flags. The
     * code step accepts digits only and is marked as a confirm-code step. The password step uses a
     * masked text field.
     */
    private enum class ResetPasswordStep(val stepInfo: StepInfo) {
        ENTER_EMAIL_CODE(StepInfo(
                R.string.reset_password_code_hint,
                R.string.reset_password_code_description,
                InputType.TYPE_CLASS_NUMBER,
                isConfirmCodeStep = true)),
        ENTER_NEW_PASSWORD(StepInfo(
                R.string.change_password_new_hint,
                R.string.change_password_new_description,
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD,
                true))
    }

    /**
     * Starts at the code step. Only a successful validateEmailCode moves it forward, and nothing
     * moves it back.
     */
    private var step = ResetPasswordStep.ENTER_EMAIL_CODE
    /**
     * It is assigned in the same success callback that switches step, so the ENTER_NEW_PASSWORD
     * branch always finds it initialized.
     */
    private lateinit var confirmationCode: String

    override fun getStepInfo(): StepInfo = step.stepInfo

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // With no e-mail on the account, no code is sent and the description gets no argument, but
        // the step is still shown.
        accountSettings.email?.let { email ->
            step.stepInfo.descriptionArgs = arrayOf(email)
            sendEmailConfirmCode(SendEmailAction.RESET_PASSWORD, email)
        }
        showStep(step.stepInfo)
    }

    /**
     * The code argument is not used. A new code is requested for the account e-mail, and the call
     * does nothing when there is no e-mail.
     */
    override fun resendConfirmCode(code: String) {
        accountSettings.email?.let { email -> sendEmailConfirmCode(SendEmailAction.RESET_PASSWORD, email) }
    }

    override fun onNextStepClick(text: String) {
        when (step) {
            // The typed text is checked against the account e-mail. A null e-mail makes the click
            // do nothing at all, with no error shown.
            ResetPasswordStep.ENTER_EMAIL_CODE -> accountSettings.email?.let { email ->
                settingsInteractor.validateEmailCode(text, email)
                        .ioToMainSingle(schedulers)
                        .withProgress()
                        .subscribe({
                            // The order matters: store the code, then advance, then show the step.
                            // The next click then takes the password branch with the code already
                            // in place.
                            confirmationCode = text
                            step = ResetPasswordStep.ENTER_NEW_PASSWORD
                            showStep(step.stepInfo)
                        }, { error ->
                            viewState.showError(errorMessageResolver.resolveErrorMessage(error))
                        })
                        .unsubscribeOnDestroy()
            }
            ResetPasswordStep.ENTER_NEW_PASSWORD -> {
                // The password is checked locally before any request is made. A failing password
                // shows the login_password_incorrect_length text and sends nothing.
                if (loginInteractor.isValidPassword(text)) {
                    // Sends the code stored earlier, the account e-mail as it stands (which may be
                    // null) and the new password together.
                    settingsInteractor.resetPassword(confirmationCode, accountSettings.email, text)
                            .ioToMainSingle(schedulers)
                            .withProgress()
                            .subscribe({
                                // Success reaches the view through onSettingChanged with the
                                // reset_password_success text.
                                viewState.onSettingChanged(resourceResolver.getStringById(R.string.reset_password_success))
                            }, { error ->
                                viewState.showError(errorMessageResolver.resolveErrorMessage(error))
                            })
                            .unsubscribeOnDestroy()
                } else {
                    viewState.showError(resourceResolver.getStringById(R.string.login_password_incorrect_length))
                }
            }
        }
    }
}
