/*
 * Resets the PIN once the user proves their identity, by an SMS code when the account has a phone,
 * or by the account password when it has only an email. onFirstViewAttach picks the step once,
 * shows its StepInfo and, on the phone path, sends the SMS. onNextStepClick checks the entered
 * text in the way that step needs and then passes the same text to pinInteractor.resetPin. The
 * step field is the state these calls share, and getStepInfo reports it.
 */
package com.tordaria.zabava.v4.ui.settings.change.presenters.pin

import android.text.InputType
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.settings.change.StepInfo
import com.tordaria.zabava.v4.ui.settings.change.presenters.ChangeSettingPresenter
import ru.rt.video.app.di.settings.change.ChangeSettingDependencies
import ru.rt.video.app.networkdata.data.SendSmsAction
import ru.rt.video.app.utils.rx.ioToMainSingle

class ResetPinPresenter(
    dependencies: ChangeSettingDependencies
) : ChangeSettingPresenter(dependencies) {

    private var step = ResetPinStep.ENTER_CURRENT_PASSWORD

    private enum class ResetPinStep(val stepInfo: StepInfo) {
        ENTER_CURRENT_PASSWORD(StepInfo(R.string.reset_pin_enter_password_hint,
                R.string.reset_pin_enter_password_description,
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, true)),
        ENTER_SMS_CODE(StepInfo(R.string.reset_pin_enter_sms_hint,
                R.string.reset_pin_enter_sms_description,
                InputType.TYPE_CLASS_NUMBER, true))
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The phone takes priority, so an account with both a phone and an email uses the SMS
        // path. If neither is set, no step is shown and step keeps its ENTER_CURRENT_PASSWORD
        // default.
        if (!accountSettings.phone.isNullOrEmpty()) {
            step = ResetPinStep.ENTER_SMS_CODE
            viewState.showNextStep(ResetPinStep.ENTER_SMS_CODE.stepInfo)

            sendSmsConfirmCode(SendSmsAction.RESET_PIN, accountSettings.phone as String)
        } else if (!accountSettings.email.isNullOrEmpty()) {
            step = ResetPinStep.ENTER_CURRENT_PASSWORD
            step.stepInfo.descriptionArgs = arrayOf(accountSettings.email as String)
            viewState.showNextStep(step.stepInfo)
        }
    }

    override fun resendConfirmCode(code: String) {
        accountSettings.phone?.let {
            sendSmsConfirmCode(SendSmsAction.RESET_PIN, it)
        }
    }

    override fun onNextStepClick(text: String) {
        if (step == ResetPinStep.ENTER_CURRENT_PASSWORD) {
            // A local length check rejects the password before validatePassword is called.
            if (!loginInteractor.isValidPassword(text)) {
                viewState.showError(resourceResolver.getStringById(R.string.login_password_incorrect_length))
                return
            }
            validatePassword(text) {
                resetPinCode(text)
            }
        } else {
            // The cast holds because this branch runs only after onFirstViewAttach chose
            // ENTER_SMS_CODE, which needs a non-empty phone.
            validateSmsCode(SendSmsAction.RESET_PIN, text, accountSettings.phone as String) {
                resetPinCode(text)
            }
        }
    }

    /**
     * Both steps end here, and code is whichever of the password or the SMS code the current step
     * accepted.
     */
    private fun resetPinCode(code: String) {
        val disposable = (pinInteractor.resetPin(code)
                .ioToMainSingle(schedulers)).withProgress()
                .subscribe({
                    viewState.showSuccess(
                            resourceResolver.getStringById(R.string.reset_pin_success_title),
                            resourceResolver.getStringById(R.string.reset_pin_success_caption))
                }, {
                    viewState.showError(errorMessageResolver.resolveErrorMessage(it))
                })
        unsubscribeOnDestroy(disposable)
    }

    override fun getStepInfo() = step.stepInfo
}
