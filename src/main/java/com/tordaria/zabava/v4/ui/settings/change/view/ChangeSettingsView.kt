/*
 * Declares what a settings-change presenter can tell its screen: errors, success, step navigation,
 * enabling of menu actions, and the resend-code and reset-password buttons. Each abstract method
 * has a Moxy state strategy that decides whether the command is kept and replayed to a view that
 * attaches later. The default methods are shortcuts that call an annotated method, so their calls
 * go through that method's strategy.
 */
package com.tordaria.zabava.v4.ui.settings.change.view

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.tordaria.zabava.v4.ui.settings.change.StepInfo
import java.util.Date
import ru.rt.video.app.common.ui.moxy.BaseMvpView
import ru.rt.video.app.common.ui.moxy.MvpProgressView
import ru.rt.video.app.utils.AddToEndSingleTagStrategy

interface ChangeSettingsView : MvpView, BaseMvpView, MvpProgressView {
    @StateStrategyType(SkipStrategy::class)
    fun showError(message: String)

    @StateStrategyType(SingleStateStrategy::class)
    fun onSettingChanged(key: String)

    /**
     * Passes an empty key to onSettingChanged. Through the view state, that command uses the
     * single-state strategy and clears the queued commands.
     */
    fun resetSettingChange() {
        onSettingChanged("")
    }

    @StateStrategyType(SingleStateStrategy::class)
    fun showSuccess(title: String, message: String?)

    fun showSuccessWithoutDetails(title: String) {
        showSuccess(title, null)
    }

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun enableMenuActions(enabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showNextStep(stepInfo: StepInfo)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeMenuItems(stepInfo: StepInfo)

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "button")
    fun showResendCodeButton(seconds: Int, temporaryLockStartTime: Date?)

    /**
     * Delegates with zero seconds to showResendCodeButton, so the call is queued under the
     * "button" tag like every other resend-button command.
     */
    fun showResendCodeImmediately(temporaryLockStartTime: Date) {
        showResendCodeButton(0, temporaryLockStartTime)
    }

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "button")
    fun hideResendCodeButton()

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "RESET_PASS_TAG")
    fun showResetPassButton()

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "RESET_PASS_TAG")
    fun hideResetPassButton()

    companion object
}
