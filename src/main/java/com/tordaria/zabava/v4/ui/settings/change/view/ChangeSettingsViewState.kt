/*
 * Moxy view state for ChangeSettingsView that a presenter calls instead of a real view. Each call
 * wraps its arguments in an inner ViewCommand that carries a tag and a strategy class, lets the
 * command queue record it, and then forwards the call to every attached view. A view that attaches
 * later is brought up to date by replaying the queued commands through each command's apply. The
 * strategy classes match the interface annotations. Commands built with the same tag, such as the
 * resend-button or progress pairs, can be grouped by a tag-based strategy.
 */
package com.tordaria.zabava.v4.ui.settings.change.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.tordaria.zabava.v4.ui.settings.change.StepInfo
import java.util.Date
import ru.rt.video.app.utils.AddToEndSingleTagStrategy

open class `ChangeSettingsView$$State` : MvpViewState<ChangeSettingsView>(), ChangeSettingsView {
    /**
     * SkipStrategy commands are never stored, so only views attached at the moment of the call get
     * the toast.
     */
    inner class ShowErrorToastCommand(val message: CharSequence) : ViewCommand<ChangeSettingsView>("showErrorToast", SkipStrategy::class.java) {
        override fun apply(view: ChangeSettingsView) {
            view.showErrorToast(message)
        }
    }

    /**
     * Every override follows the same order. beforeApply records the command by its strategy. The
     * method then returns early when no view is attached, leaving the command to be replayed on
     * attach. Otherwise it calls each attached view directly, and afterApply lets the strategy
     * adjust the queue after delivery.
     */
    override fun showErrorToast(message: CharSequence) {
        val viewCommand = ShowErrorToastCommand(message)
        mViewCommands.beforeApply(viewCommand)

        // With no view attached, afterApply is skipped. The command stays in whatever state
        // beforeApply left it.
        if (hasNotView()) {
            return
        }

        // mViews holds all currently attached views, and each one gets the call. Replay through
        // apply is used only for views that attach later.
        for (view in mViews) {
            view.showErrorToast(message)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class ShowInfoToastCommand(val message: CharSequence) : ViewCommand<ChangeSettingsView>("showInfoToast", SkipStrategy::class.java) {
        override fun apply(view: ChangeSettingsView) {
            view.showInfoToast(message)
        }
    }

    override fun showInfoToast(message: CharSequence) {
        val viewCommand = ShowInfoToastCommand(message)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showInfoToast(message)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Shares the tag "RESET_PASS_TAG" with ShowResetPassButtonCommand, so the two commands
     * describe one button's visibility.
     */
    inner class HideResetPassButtonCommand : ViewCommand<ChangeSettingsView>("RESET_PASS_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: ChangeSettingsView) {
            view.hideResetPassButton()
        }
    }

    override fun hideResetPassButton() {
        val viewCommand = HideResetPassButtonCommand()
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.hideResetPassButton()
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class ShowResetPassButtonCommand : ViewCommand<ChangeSettingsView>("RESET_PASS_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: ChangeSettingsView) {
            view.showResetPassButton()
        }
    }

    override fun showResetPassButton() {
        val viewCommand = ShowResetPassButtonCommand()
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showResetPassButton()
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Show and hide progress share the tag "PROGRESS_TAG" and the same tag-based strategy as the
     * resend button.
     */
    inner class ShowProgressCommand : ViewCommand<ChangeSettingsView>("PROGRESS_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: ChangeSettingsView) {
            view.showProgress()
        }
    }

    override fun showProgress() {
        val viewCommand = ShowProgressCommand()
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showProgress()
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class HideProgressCommand : ViewCommand<ChangeSettingsView>("PROGRESS_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: ChangeSettingsView) {
            view.hideProgress()
        }
    }

    override fun hideProgress() {
        val viewCommand = HideProgressCommand()
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.hideProgress()
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Built with the tag "button", the same tag as ShowResendCodeButtonCommand.
     */
    inner class HideResendCodeButtonCommand : ViewCommand<ChangeSettingsView>("button", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: ChangeSettingsView) {
            view.hideResendCodeButton()
        }
    }

    override fun hideResendCodeButton() {
        val viewCommand = HideResendCodeButtonCommand()
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.hideResendCodeButton()
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Stores the Date reference passed in, so a replay hands the view the original lock start time
     * rather than a new one.
     */
    inner class ShowResendCodeButtonCommand(val seconds: Int, val temporaryLockStartTime: Date?) : ViewCommand<ChangeSettingsView>("button", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: ChangeSettingsView) {
            view.showResendCodeButton(seconds, temporaryLockStartTime)
        }
    }

    override fun showResendCodeButton(seconds: Int, temporaryLockStartTime: Date?) {
        val viewCommand = ShowResendCodeButtonCommand(seconds, temporaryLockStartTime)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showResendCodeButton(seconds, temporaryLockStartTime)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Under Moxy's AddToEndSingleStrategy, an earlier command of this class is removed before this
     * one is added. A late view therefore receives only the latest menu state.
     */
    inner class ChangeMenuItemsCommand(val stepInfo: StepInfo) : ViewCommand<ChangeSettingsView>("changeMenuItems", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChangeSettingsView) {
            view.changeMenuItems(stepInfo)
        }
    }

    override fun changeMenuItems(stepInfo: StepInfo) {
        val viewCommand = ChangeMenuItemsCommand(stepInfo)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.changeMenuItems(stepInfo)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Same single-latest rule as ChangeMenuItemsCommand. A reattached view sees only the most
     * recent step.
     */
    inner class ShowNextStepCommand(val stepInfo: StepInfo) : ViewCommand<ChangeSettingsView>("showNextStep", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChangeSettingsView) {
            view.showNextStep(stepInfo)
        }
    }

    override fun showNextStep(stepInfo: StepInfo) {
        val viewCommand = ShowNextStepCommand(stepInfo)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showNextStep(stepInfo)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Only the last enabled flag survives in the queue. For example, after the calls true and then
     * false, a new view receives only false.
     */
    inner class EnableMenuActionsCommand(val enabled: Boolean) : ViewCommand<ChangeSettingsView>("enableMenuActions", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChangeSettingsView) {
            view.enableMenuActions(enabled)
        }
    }

    override fun enableMenuActions(enabled: Boolean) {
        val viewCommand = EnableMenuActionsCommand(enabled)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.enableMenuActions(enabled)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * SingleStateStrategy clears the whole queue before storing this command. A view attaching
     * after success gets the success state and only the commands issued after it.
     */
    inner class ShowSuccessCommand(val title: String, val message: String?) : ViewCommand<ChangeSettingsView>("showSuccess", SingleStateStrategy::class.java) {
        override fun apply(view: ChangeSettingsView) {
            view.showSuccess(title, message)
        }
    }

    override fun showSuccess(title: String, message: String?) {
        val viewCommand = ShowSuccessCommand(title, message)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showSuccess(title, message)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Also single-state, so each call, including resetSettingChange's empty key, drops all earlier
     * queued commands.
     */
    inner class OnSettingChangedCommand(val key: String) : ViewCommand<ChangeSettingsView>("onSettingChanged", SingleStateStrategy::class.java) {
        override fun apply(view: ChangeSettingsView) {
            view.onSettingChanged(key)
        }
    }

    override fun onSettingChanged(key: String) {
        val viewCommand = OnSettingChangedCommand(key)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.onSettingChanged(key)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Skipped like the toasts, so an error is not replayed after the view is recreated.
     */
    inner class ShowErrorCommand(val message: String) : ViewCommand<ChangeSettingsView>("showError", SkipStrategy::class.java) {
        override fun apply(view: ChangeSettingsView) {
            view.showError(message)
        }
    }

    override fun showError(message: String) {
        val viewCommand = ShowErrorCommand(message)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showError(message)
        }

        mViewCommands.afterApply(viewCommand)
    }
}
