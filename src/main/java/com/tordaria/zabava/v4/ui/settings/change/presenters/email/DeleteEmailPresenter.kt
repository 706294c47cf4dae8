/*
 * Drives the one-step flow that deletes the account's e-mail after an SMS confirmation. On first
 * attach it sends an EDIT_SETTINGS code to the account phone, puts the masked number into the step
 * description and shows the code step. onNextStepClick checks the entered code against that same
 * action, and only inside that check does it call deleteEmail and report the outcome through the
 * view state.
 */
package com.tordaria.zabava.v4.ui.settings.change.presenters.email

import android.text.InputType
import com.arellomobile.mvp.InjectViewState
import com.tordaria.zabava.utils.PhoneFormatter
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.settings.change.StepInfo
import com.tordaria.zabava.v4.ui.settings.change.presenters.ChangeSettingPresenter
import ru.rt.video.app.di.settings.change.ChangeSettingDependencies
import ru.rt.video.app.networkdata.data.SendSmsAction
import ru.rt.video.app.utils.rx.ioToMainSingle

@InjectViewState
class DeleteEmailPresenter(dependencies: ChangeSettingDependencies) : ChangeSettingPresenter(dependencies) {

    /**
     * There is a single constant and step is a val, so getStepInfo and showStep always get
     * ENTER_CODE.
     */
    private enum class DeleteEmailStep(val stepInfo: StepInfo) {
        ENTER_CODE(StepInfo(
                R.string.delete_email_code_hint,
                R.string.delete_email_description,
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD,
                true))
    }

    private val step: DeleteEmailStep = DeleteEmailStep.ENTER_CODE

    override fun getStepInfo(): StepInfo = step.stepInfo

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // With no phone on the account, no code is sent and descriptionArgs keeps whatever it
        // held, but the step is still shown. descriptionArgs is written onto the shared enum
        // constant, so the value stays set for later instances of this presenter.
        accountSettings.phone?.let { phoneNum ->
            step.stepInfo.descriptionArgs = arrayOf(PhoneFormatter.maskPhoneNumber(phoneNum))
            sendSmsConfirmCode(SendSmsAction.EDIT_SETTINGS, phoneNum)
        }
        showStep(step.stepInfo)
    }

    /**
     * The code argument is not used. Nothing happens when the account has no phone. The code is
     * sent again with EDIT_SETTINGS, the action onNextStepClick validates against.
     */
    override fun resendConfirmCode(code: String) {
        accountSettings.phone?.let { phoneNum ->
            sendSmsConfirmCode(SendSmsAction.EDIT_SETTINGS, phoneNum)
        }
    }

    override fun onNextStepClick(text: String) {
        accountSettings.phone?.let { phoneNum ->
            // The e-mail is deleted only after the SMS code has been accepted
            validateSmsCode(SendSmsAction.EDIT_SETTINGS, text, phoneNum) {
                unsubscribeOnDestroy(settingsInteractor.deleteEmail(text)
                        .ioToMainSingle(schedulers)
                        .withProgress()
                        .subscribe({ response ->
                            handleNotification(response)
                            // After the response's notification is handled, the view is told to
                            // reset the setting change rather than receive onSettingChanged.
                            viewState.resetSettingChange()
                        }, { error ->
                            viewState.showError(errorMessageResolver.resolveErrorMessage(error))
                        })
                )
            }
        }
    }
}
