/*
 * Runs a three-step phone number change as a small state machine driven by the view's
 * onNextStepClick. The first step checks an SMS code sent to the current phone. The second checks
 * through checkLogin that the new number can be taken, then sends a code to it. The last step
 * checks that second code and calls updatePhone with the new code, the new number and the first
 * code. The step, confirmationCode and newPhoneNumber fields are filled in that order, and
 * getStepInfo, onStepShown and resendConfirmCode all read the current step.
 */
package com.tordaria.zabava.v4.ui.settings.change.presenters.phone

import android.text.InputType
import com.tordaria.zabava.utils.PhoneFormatter
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.settings.change.StepInfo
import com.tordaria.zabava.v4.ui.settings.change.presenters.ChangeSettingPresenter
import ru.rt.video.app.di.settings.change.ChangeSettingDependencies
import ru.rt.video.app.networkdata.data.SendSmsAction
import ru.rt.video.app.networkdata.data.auth.ActionType
import ru.rt.video.app.networkdata.data.auth.LoginMode
import ru.rt.video.app.networkdata.data.auth.LoginType
import ru.rt.video.app.utils.rx.ioToMainSingle

class ChangePhonePresenter(dependencies: ChangeSettingDependencies) : ChangeSettingPresenter(dependencies) {

    /**
     * Each step carries the StepInfo the view renders. Enum constants are shared singletons, so
     * descriptionArgs written into them stays in place after this presenter is gone.
     */
    private enum class ChangePhoneStep(val stepInfo: StepInfo) {
        ENTER_CODE(
            StepInfo(
                hint = R.string.change_phone_code_hint,
                description = R.string.change_phone_code_description,
                inputType = 18
            )
        ),
        ENTER_NEW_PHONE(
            StepInfo(
                hint = R.string.change_phone_new_hint,
                inputType = InputType.TYPE_CLASS_PHONE
            )
        ),
        CONFIRM_NEW_PHONE(
            StepInfo(
                hint = R.string.change_phone_confirm_hint,
                description = R.string.change_phone_confirm_description,
                inputType = 18,
                inputEditable = true
            )
        )
    }

    private var step = ChangePhoneStep.ENTER_CODE
    /**
     * Both lateinit fields stay unset until their step succeeds, and reading either one earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var confirmationCode: String
    private lateinit var newPhoneNumber: String

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Without a current phone, no step is shown and no SMS is sent.
        val phone = accountSettings.phone ?: return
        // The masked current number fills the ENTER_CODE description before the step is shown.
        step.stepInfo.descriptionArgs = arrayOf(PhoneFormatter.maskPhoneNumber(phone))
        showStep(step.stepInfo)

        //Send confirmation code to the current phone
        sendSmsConfirmCode(SendSmsAction.EDIT_SETTINGS, phone)
    }

    override fun onNextStepClick(text: String) {
        when (step) {
            ChangePhoneStep.ENTER_CODE -> {
                val phone = accountSettings.phone ?: return
                // The block runs only after the code is accepted, and the code is kept for the
                // final updatePhone call.
                validateSmsCode(SendSmsAction.EDIT_SETTINGS, text, phone) {
                    confirmationCode = text
                    step = ChangePhoneStep.ENTER_NEW_PHONE
                    showStep(step.stepInfo)
                }
            }
            ChangePhoneStep.ENTER_NEW_PHONE -> {
                // Only a LoginMode.CHANGE response lets the flow continue, and any other mode is
                // reported as a number that already exists.
                val disposable = loginInteractor.checkLogin(text, ActionType.CHANGE, LoginType.PHONE)
                    .ioToMainSingle(schedulers)
                    .withProgress()
                    .subscribe({ loginResponse ->
                        if (loginResponse.loginMode == LoginMode.CHANGE) {
                            newPhoneNumber = text
                            step = ChangePhoneStep.CONFIRM_NEW_PHONE
                            // The description arguments are set before showStep so that the
                            // confirm screen shows the masked new number.
                            step.stepInfo.descriptionArgs = arrayOf(PhoneFormatter.maskPhoneNumber(newPhoneNumber))

                            sendSmsConfirmCode(SendSmsAction.CHANGE_PHONE, text)

                            showStep(step.stepInfo)
                        } else {
                            viewState.showError(resourceResolver.getStringById(R.string.settings_phone_exists))
                        }
                    }, { t -> viewState.showError(errorMessageResolver.resolveErrorMessage(t)) })

                // The subscription is tied to the presenter's lifetime.
                unsubscribeOnDestroy(disposable)
            }
            ChangePhoneStep.CONFIRM_NEW_PHONE -> {
                //Set new phone
                validateSmsCode(SendSmsAction.CHANGE_PHONE, text, newPhoneNumber) {
                    // Here the text is the code sent to the new phone, so all three values needed
                    // by updatePhone are now known.
                    changePhoneNumber(text)
                }
            }
        }
    }

    override fun resendConfirmCode(code: String) {
        // A missing current phone stops resending in every step, including CONFIRM_NEW_PHONE,
        // which does not use that number.
        val phone = accountSettings.phone ?: return
        when (step) {
            ChangePhoneStep.ENTER_CODE -> {
                //Send confirmation code to the current phone
                sendSmsConfirmCode(SendSmsAction.EDIT_SETTINGS, phone)
            }
            ChangePhoneStep.CONFIRM_NEW_PHONE -> {
                //Send confirmation code to the new phone
                sendSmsConfirmCode(SendSmsAction.CHANGE_PHONE, newPhoneNumber)
            }
            else -> return
        }
    }

    override fun onStepShown() {
        // No code is pending while the new number is being entered, so the resend button is
        // hidden.
        if (step == ChangePhoneStep.ENTER_NEW_PHONE) {
            viewState.hideResendCodeButton()
        }
    }

    override fun getStepInfo() = step.stepInfo

    private fun changePhoneNumber(smsCode: String) {
        val disposable = settingsInteractor.updatePhone(
            smsCode, newPhoneNumber, confirmationCode
        )
            .ioToMainSingle(schedulers)
            .withProgress()
            .subscribe({ notificationResponse ->
                handleNotification(notificationResponse)
                // The view is reset only after the update succeeds and its notification has been
                // handled.
                viewState.resetSettingChange()
            }, { t ->
                viewState.showError(
                    errorMessageResolver.resolveErrorMessage(t)
                )
            })
        unsubscribeOnDestroy(disposable)
    }

}
