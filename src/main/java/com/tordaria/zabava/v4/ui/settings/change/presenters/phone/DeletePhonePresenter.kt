/*
 * Drives a two-step flow that removes the account's phone: the user first enters an SMS code sent
 * to that phone, then their password. The step field picks which StepInfo is shown and which
 * branch onNextStepClick takes. The code accepted in the first step is kept in confirmationCode
 * and sent with the password to settingsInteractor.deletePhone. On success the cached phone is
 * cleared and the view is reset.
 */
package com.tordaria.zabava.v4.ui.settings.change.presenters.phone

import com.tordaria.zabava.utils.PhoneFormatter
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.settings.change.StepInfo
import com.tordaria.zabava.v4.ui.settings.change.presenters.ChangeSettingPresenter
import ru.rt.video.app.di.settings.change.ChangeSettingDependencies
import ru.rt.video.app.networkdata.data.SendSmsAction
import ru.rt.video.app.utils.rx.ioToMainSingle

class DeletePhonePresenter(
    dependencies: ChangeSettingDependencies
) : ChangeSettingPresenter(dependencies) {

    private var step = DeletePhoneStep.ENTER_CODE
    /**
     * Set only when the SMS code passes validation, which is also the only way step becomes
     * ENTER_PASSWORD, so it is always initialized by the time the password branch reads it.
     */
    private lateinit var confirmationCode: String

    private enum class DeletePhoneStep(val stepInfo: StepInfo) {
        ENTER_CODE(StepInfo(R.string.delete_phone_hint, R.string.delete_phone_description, 18)),
        ENTER_PASSWORD(StepInfo(R.string.delete_phone_code_hint, R.string.delete_phone_code_description, 129,
                true))
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // With no phone on the account, no step is shown and no SMS is sent.
        val phone = accountSettings.phone ?: return
        step.stepInfo.descriptionArgs = arrayOf(PhoneFormatter.maskPhoneNumber(phone))
        showStep(step.stepInfo)

        sendSmsConfirmCode(SendSmsAction.EDIT_SETTINGS, phone)
    }

    override fun resendConfirmCode(code: String) {
        val phone = accountSettings.phone ?: return
        sendSmsConfirmCode(SendSmsAction.EDIT_SETTINGS, phone)
    }

    override fun onNextStepClick(text: String) {
        when (step) {
            DeletePhoneStep.ENTER_CODE -> {
                val phone = accountSettings.phone ?: return
                validateSmsCode(SendSmsAction.EDIT_SETTINGS, text, phone) {
                    confirmationCode = text
                    step = DeletePhoneStep.ENTER_PASSWORD
                    showStep(step.stepInfo)
                }
            }
            DeletePhoneStep.ENTER_PASSWORD -> {
                val disposable = (settingsInteractor.deletePhone(confirmationCode, text)
                        .ioToMainSingle(schedulers)).withProgress()
                        .subscribe({
                            // Clears the cached phone, so later phone lookups here return early.
                            accountSettings.phone = null
                            handleNotification(it)
                            viewState.resetSettingChange()
                        }, {
                            viewState.showError(errorMessageResolver.resolveErrorMessage(it))
                        })
                unsubscribeOnDestroy(disposable)
            }
        }
    }

    override fun onStepShown() {
        // The password step needs no SMS code, so the resend button is hidden.
        if (step == DeletePhoneStep.ENTER_PASSWORD) {
            viewState.hideResendCodeButton()
        }
    }

    override fun getStepInfo(): StepInfo {
        return step.stepInfo
    }
}
