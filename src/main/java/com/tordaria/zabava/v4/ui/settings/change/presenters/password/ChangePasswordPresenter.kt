/*
 * Runs a two-step password change: the user enters the current password, then a new one, and both
 * are passed to changePassword. The current step is held in step, and onNextStepClick branches on
 * it. The first branch stores text in oldPassword before advancing, and the second branch reads
 * it. No SMS code is used here, so resendConfirmCode does nothing.
 */
package com.tordaria.zabava.v4.ui.settings.change.presenters.password

import android.text.InputType
import com.arellomobile.mvp.InjectViewState
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.settings.change.StepInfo
import com.tordaria.zabava.v4.ui.settings.change.presenters.ChangeSettingPresenter
import ru.rt.video.app.di.settings.change.ChangeSettingDependencies
import ru.rt.video.app.utils.rx.ioToMainSingle

@InjectViewState
class ChangePasswordPresenter(dependencies: ChangeSettingDependencies) : ChangeSettingPresenter(dependencies) {

    /**
     * ENTER_OLD_PASSWORD takes the PasswordStepInfo defaults and names inputType, because the
     * description parameter it skips comes before it.
     */
    private enum class ChangePasswordStep(val stepInfo: PasswordStepInfo) {
        ENTER_OLD_PASSWORD(PasswordStepInfo(
                R.string.change_password_old_hint,
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)),
        ENTER_NEW_PASSWORD(PasswordStepInfo(
                R.string.change_password_new_hint,
                R.string.change_password_new_description,
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD,
                true))
    }

    private var step: ChangePasswordStep = ChangePasswordStep.ENTER_OLD_PASSWORD
    /**
     * Assigned only in the ENTER_OLD_PASSWORD branch, just before step moves on, so it is always
     * set when the ENTER_NEW_PASSWORD branch reads it.
     */
    private lateinit  var oldPassword: String

    override fun getStepInfo(): StepInfo = step.stepInfo

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showStep(step.stepInfo)
    }

    override fun resendConfirmCode(code: String) {}

    override fun onNextStepClick(text: String) {
        when (step) {
            ChangePasswordStep.ENTER_OLD_PASSWORD -> {
                // The block keeps the entered text, switches the step and shows the new step's
                // info.
                validatePassword(text) {
                    oldPassword = text
                    step = ChangePasswordStep.ENTER_NEW_PASSWORD
                    showStep(step.stepInfo)
                }
            }
            ChangePasswordStep.ENTER_NEW_PASSWORD -> {
                // This runs before isValidPassword, so entering old "abc123" again as the new
                // password gives the similarity error and returns without any request.
                if (text == oldPassword) {
                    viewState.showError(resourceResolver
                            .getStringById(R.string.change_password_new_and_old_password_is_similar))
                    return
                }
                if (loginInteractor.isValidPassword(text)) {
                    unsubscribeOnDestroy(settingsInteractor.changePassword(oldPassword, text)
                            .ioToMainSingle(schedulers)
                            .withProgress()
                            .subscribe({
                                // step stays ENTER_NEW_PASSWORD after success; the view only
                                // receives the success string.
                                viewState.onSettingChanged(resourceResolver
                                        .getStringById(R.string.change_password_success))
                            }, { error ->
                                viewState.showError(errorMessageResolver
                                        .resolveErrorMessage(error))
                            })
                    )
                } else {
                    viewState.showError(resourceResolver.getStringById(R.string.login_password_incorrect_length))
                }
            }
        }
    }
}
