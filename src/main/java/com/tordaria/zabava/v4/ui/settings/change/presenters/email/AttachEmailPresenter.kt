/*
 * Runs a three-step flow that attaches an e-mail address to the account: confirm an SMS code sent
 * to the account phone, enter the new address, then confirm a code sent to that address. The step
 * field picks what onNextStepClick and resendConfirmCode do, and each successful step stores its
 * input (smsCode, newEmail) for the final updateEmail call. Both lateinit fields are only read in
 * steps reached after they are assigned. When the account has no phone, nothing is sent or shown.
 */
package com.tordaria.zabava.v4.ui.settings.change.presenters.email

import com.tordaria.zabava.utils.PhoneFormatter
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.settings.change.StepInfo
import com.tordaria.zabava.v4.ui.settings.change.presenters.ChangeSettingPresenter
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import ru.rt.video.app.di.settings.change.ChangeSettingDependencies
import ru.rt.video.app.networkdata.data.CheckLoginResponse
import ru.rt.video.app.networkdata.data.SendEmailAction
import ru.rt.video.app.networkdata.data.SendEmailResponse
import ru.rt.video.app.networkdata.data.SendSmsAction
import ru.rt.video.app.networkdata.data.auth.ActionType
import ru.rt.video.app.networkdata.data.auth.LoginMode
import ru.rt.video.app.networkdata.data.auth.LoginType
import ru.rt.video.app.utils.rx.ioToMainSingle

class AttachEmailPresenter(dependencies: ChangeSettingDependencies) :
    ChangeSettingPresenter(dependencies) {

    private lateinit var newEmail: String
    /**
     * Starts at the SMS step; it only moves forward, on success callbacks in onNextStepClick.
     */
    private var step = AttachEmailStep.ENTER_SMS_CODE
    /**
     * Kept from the first step because updateEmail in the last step needs the SMS code as well.
     */
    private lateinit var smsCode: String

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The description arguments are set before showStep so the description shows the formatted
        // phone number.
        accountSettings.phone?.let { phone ->
            val stepInfo = step.stepInfo
            stepInfo.descriptionArgs = arrayOf(PhoneFormatter.formatPhone(phone))
            sendSmsConfirmCode(SendSmsAction.EDIT_SETTINGS, phone)
            showStep(step.stepInfo)
        }
    }

    /**
     * The code argument is not used; only the current step decides where a new code is sent, and
     * the ENTER_EMAIL step sends nothing.
     */
    override fun resendConfirmCode(code: String) {
        when (step) {
            AttachEmailStep.ENTER_SMS_CODE -> {
                accountSettings.phone?.let { phone ->
                    sendSmsConfirmCode(SendSmsAction.EDIT_SETTINGS, phone)
                }
            }

            AttachEmailStep.ENTER_EMAIL_CODE -> {
                sendEmailConfirmCode(SendEmailAction.ADD_EMAIL, newEmail)
            }

            else -> {
            }
        }
    }

    override fun onNextStepClick(text: String) {
        when (step) {
            AttachEmailStep.ENTER_SMS_CODE -> {
                accountSettings.phone?.let { phone ->
                    validateSmsCode(SendSmsAction.EDIT_SETTINGS, text, phone) {
                        smsCode = text
                        step = AttachEmailStep.ENTER_EMAIL
                        showStep(step.stepInfo)
                    }
                }
            }

            AttachEmailStep.ENTER_EMAIL -> {
                // The login check and the e-mail code request are both subscribed through zip, so
                // an error from either one goes to the single error handler below.
                val requestSmsCode = loginInteractor.checkLogin(text, ActionType.ADD, LoginType.EMAIL)
                val requestEmailCode = settingsInteractor.sendEmail(SendEmailAction.ADD_EMAIL, text)
                // Only the login check result is passed on; the e-mail code request just has to succeed
                val disposable = Single.zip(requestSmsCode, requestEmailCode, BiFunction { checkLoginResponse: CheckLoginResponse, _: SendEmailResponse -> checkLoginResponse })
                    .ioToMainSingle(schedulers)
                    .withProgress()
                    .subscribe({
                        val loginMode = it.loginMode
                        // LoginMode.ADD is taken to mean the address can be added; any other mode
                        // keeps the user on this step with the "e-mail exists" message.
                        if (loginMode == LoginMode.ADD) {
                            newEmail = text
                            step = AttachEmailStep.ENTER_EMAIL_CODE
                            // Puts the entered address into the description of the code step.
                            step.stepInfo.descriptionArgs = arrayOf(newEmail)
                            showStep(step.stepInfo)
                        } else {
                            viewState.showError(resourceResolver.getStringById(R.string.settings_email_exists))
                        }
                    }, {
                        viewState.showError(errorMessageResolver.resolveErrorMessage(it))
                    }
                    )
                unsubscribeOnDestroy(disposable)
            }

            AttachEmailStep.ENTER_EMAIL_CODE -> {
                // Arguments are the e-mail code just typed, the address stored in the previous
                // step and the SMS code from the first step.
                val disposable = settingsInteractor.updateEmail(
                    text,
                    newEmail,
                    smsCode
                )
                    .ioToMainSingle(schedulers)
                    .withProgress()
                    .subscribe({
                        handleNotification(it)
                        // Ends the flow once the update succeeds.
                        viewState.resetSettingChange()
                    }, {
                        viewState.showError(errorMessageResolver.resolveErrorMessage(it))
                    })
                unsubscribeOnDestroy(disposable)

            }

        }
    }


    /**
     * Only the address-entry step hides the resend button, since no code has been sent to the
     * address yet.
     */
    override fun onStepShown() {
        when (step) {
            AttachEmailStep.ENTER_EMAIL -> {
                viewState.hideResendCodeButton()
            }

            else -> {
            }
        }
    }

    override fun getStepInfo() = step.stepInfo

    /**
     * Each constant holds one StepInfo; the code steps allow 18 characters and the address step
     * 33.
     */
    private enum class AttachEmailStep(val stepInfo: StepInfo) {
        ENTER_SMS_CODE(
            StepInfo(R.string.attach_email_password_hint, R.string.attach_email_password_description, maxCharacters = 18)
        ),
        ENTER_EMAIL(StepInfo(R.string.attach_email_hint, maxCharacters = 33)),
        ENTER_EMAIL_CODE(
            StepInfo(R.string.attach_email_code_hint, R.string.attach_email_code_description, maxCharacters = 18, lineSeparator = true)
        ),
    }
}
