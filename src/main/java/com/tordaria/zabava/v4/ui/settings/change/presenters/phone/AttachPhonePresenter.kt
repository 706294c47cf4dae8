/*
 * Runs a three-step flow to attach a phone number: current password, then new number, then SMS
 * code. The step field holds the current stage and onNextStepClick acts on it. Each successful
 * stage stores its input in currentPassword or newPhone, advances step and shows the new StepInfo.
 * The final stage sends the code, newPhone and currentPassword to updatePhone, so the earlier
 * stages must finish first. Network calls switch threads with ioToMainSingle and show progress.
 */
package com.tordaria.zabava.v4.ui.settings.change.presenters.phone

import android.text.InputType
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.settings.change.StepInfo
import com.tordaria.zabava.v4.ui.settings.change.presenters.ChangeSettingPresenter
import ru.rt.video.app.di.settings.change.ChangeSettingDependencies
import ru.rt.video.app.networkdata.data.SendSmsAction
import ru.rt.video.app.networkdata.data.auth.ActionType
import ru.rt.video.app.networkdata.data.auth.LoginMode
import ru.rt.video.app.networkdata.data.auth.LoginType
import ru.rt.video.app.utils.rx.ioToMainSingle

class AttachPhonePresenter(dependencies: ChangeSettingDependencies) : ChangeSettingPresenter(dependencies) {

    /**
     * Assigned only after checkLogin returns LoginMode.ADD; resendConfirmCode and the final update
     * read it, and lateinit throws if either runs before then.
     */
    private lateinit var newPhone: String
    private lateinit var currentPassword: String
    private var step = AttachPhoneStep.CURRENT_PASSWORD

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showStep(step.stepInfo)
    }

    /**
     * The code argument is ignored; the SMS is sent again to the stored newPhone with the
     * ADD_PHONE action.
     */
    override fun resendConfirmCode(code: String) {
        val action = SendSmsAction.ADD_PHONE
        sendSmsConfirmCode(action, newPhone)
    }

    override fun onNextStepClick(text: String) {
        when (step) {
            AttachPhoneStep.CURRENT_PASSWORD ->{
                // The block runs only after the password passes validation; the password is kept
                // for the final updatePhone call.
                validatePassword(text) {
                    currentPassword = text
                    step = AttachPhoneStep.ENTER_PHONE
                    showStep(step.stepInfo)
                }
            }
            AttachPhoneStep.ENTER_PHONE -> {
                // On a failed check or an error the step stays ENTER_PHONE, so the user can enter
                // another number.
                val disposable = loginInteractor.checkLogin(text, ActionType.ADD, LoginType.PHONE)
                        .ioToMainSingle(schedulers)
                        .withProgress()
                        .subscribe({ response ->
                            // Only a phone that is not registered yet can be attached
                            if (response.loginMode == LoginMode.ADD) {
                                newPhone = text
                                step = AttachPhoneStep.ENTER_PHONE_CODE
                                val action = SendSmsAction.ADD_PHONE
                                // The SMS is requested before the code step is shown; resending
                                // later uses the same action and the stored number.
                                sendSmsConfirmCode(action, text)
                                showStep(step.stepInfo)
                            } else {
                                viewState.showError(resourceResolver.getStringById(R.string.settings_phone_exists))
                            }
                        }, {
                            error -> viewState.showError(errorMessageResolver.resolveErrorMessage(error))
                        })
                unsubscribeOnDestroy(disposable)
            }
            AttachPhoneStep.ENTER_PHONE_CODE -> {
                // Here text is the SMS code; success handles the returned notification and resets
                // the view, without changing step.
                val disposable = settingsInteractor.updatePhone(text, newPhone, currentPassword)
                        .ioToMainSingle(schedulers)
                        .withProgress()
                        .subscribe({
                            handleNotification(it)
                            viewState.resetSettingChange()
                        }, {
                            error -> viewState.showError(errorMessageResolver.resolveErrorMessage(error))
                        })
                unsubscribeOnDestroy(disposable)
            }
        }
    }

    override fun getStepInfo(): StepInfo {
        return step.stepInfo
    }

    /**
     * Password and SMS-code inputs use password variations so the text is masked; the phone step
     * has no description.
     */
    private enum class AttachPhoneStep(val stepInfo: StepInfo) {
        CURRENT_PASSWORD(StepInfo(R.string.attach_phone_password_hint,
                R.string.attach_phone_password_description,
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        )),
        ENTER_PHONE(StepInfo(R.string.attach_phone_hint, null, InputType.TYPE_CLASS_PHONE)),
        ENTER_PHONE_CODE(StepInfo(R.string.attach_phone_sms_hint, R.string.attach_phone_sms_description,
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD, true))
    }
}
