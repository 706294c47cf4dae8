/*
 * Stands between the presenter and any attached ProfilePinView. Each call is wrapped in a named
 * command, offered to that command's strategy, forwarded to every attached view and then reported
 * back to the strategy. The strategy's queue in mViewCommands is what Moxy replays to a view that
 * attaches later, so a call made with no view attached is lost only if its strategy drops it. For
 * methods declared in ProfilePinView, each command's strategy class mirrors the annotation there.
 */
package com.tordaria.zabava.v4.ui.profiles.pin.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import ru.rt.video.app.networkdata.data.AccountSettings
import ru.rt.video.app.utils.AddToEndSingleTagStrategy

open class `ProfilePinView$$State` : MvpViewState<ProfilePinView>(), ProfilePinView {

    override fun showInfoToast(message: CharSequence) {
        val command = ShowInfoToastCommand(message)

        // beforeApply runs first, so the strategy records or replaces the command even when no
        // view is attached and the method returns early below.
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showInfoToast(message) }

        // afterApply runs only after every view has received the call; a one-execution command
        // leaves the queue at this point.
        mViewCommands.afterApply(command)
    }

    /**
     * Skip strategy: a toast issued while no view is attached is lost and never shown on reattach.
     */
    inner class ShowInfoToastCommand(val message: CharSequence) : ViewCommand<ProfilePinView>("showInfoToast", SkipStrategy::class.java) {
        override fun apply(view: ProfilePinView) {
            view.showInfoToast(message)
        }
    }

    override fun showResetPinScreen(accountSettings: AccountSettings) {
        val command = ShowResetPinScreenCommand(accountSettings)

        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showResetPinScreen(accountSettings) }

        mViewCommands.afterApply(command)
    }

    /**
     * One-execution: queued until a view runs it once, so a view attaching after the navigation
     * does not navigate again.
     */
    inner class ShowResetPinScreenCommand(val accountSettings: AccountSettings) : ViewCommand<ProfilePinView>("showResetPinScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfilePinView) {
            view.showResetPinScreen(accountSettings)
        }
    }

    override fun closeFragment() {
        val command = CloseFragmentCommand()

        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.closeFragment() }

        mViewCommands.afterApply(command)
    }

    inner class CloseFragmentCommand : ViewCommand<ProfilePinView>("closeFragment", SkipStrategy::class.java) {
        override fun apply(view: ProfilePinView) {
            view.closeFragment()
        }
    }

    /**
     * Both progress commands carry the name "PROGRESS_TAG", so a tag-keyed strategy sees show and
     * hide as the same kind of command.
     */
    inner class ShowProgressCommand : ViewCommand<ProfilePinView>("PROGRESS_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: ProfilePinView) {
            view.showProgress()
        }
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        mViews.forEach({ it.showProgress() })
        mViewCommands.afterApply(command)
    }

    inner class HideProgressCommand : ViewCommand<ProfilePinView>("PROGRESS_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: ProfilePinView) {
            view.hideProgress()
        }
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        mViews.forEach({ it.hideProgress() })
        mViewCommands.afterApply(command)
    }

    /**
     * Skip strategy: clearing the input is not replayed to a view that attaches later.
     */
    inner class CleanInputFieldCommand : ViewCommand<ProfilePinView>("cleanInputField", SkipStrategy::class.java) {
        override fun apply(view: ProfilePinView) {
            view.cleanInputField()
        }
    }

    override fun cleanInputField() {
        val command = CleanInputFieldCommand()

        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.cleanInputField() }

        mViewCommands.afterApply(command)
    }

    /**
     * Single-state: queuing this drops all earlier commands, so a reattached view runs only
     * onPinChangeSuccess, which dismisses the fragment.
     */
    inner class OnPinChangeSuccessCommand : ViewCommand<ProfilePinView>("onPinChangeSuccess", SingleStateStrategy::class.java) {
        override fun apply(view: ProfilePinView) {
            view.onPinChangeSuccess()
        }
    }

    override fun onPinChangeSuccess() {
        val command = OnPinChangeSuccessCommand()

        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.onPinChangeSuccess() }

        mViewCommands.afterApply(command)
    }

    override fun showErrorToast(errorMessage: CharSequence) {
        val command = ShowErrorToastCommand(errorMessage)

        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showErrorToast(errorMessage) }

        mViewCommands.afterApply(command)
    }

    inner class ShowErrorToastCommand(val message: CharSequence) : ViewCommand<ProfilePinView>("showErrorToast", SkipStrategy::class.java) {
        override fun apply(view: ProfilePinView) {
            view.showErrorToast(message)
        }
    }

    /**
     * Also single-state, so a new title wipes the queue, including any earlier error or progress
     * command.
     */
    inner class SetTitleCommand(val title: String) : ViewCommand<ProfilePinView>("setTitle", SingleStateStrategy::class.java) {
        override fun apply(view: ProfilePinView) {
            view.setTitle(title)
        }
    }

    override fun setTitle(title: String) {
        val command = SetTitleCommand(title)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        mViews.forEach({ it.setTitle(title) })
        mViewCommands.afterApply(command)
    }

    /**
     * The name "ERROR" equals the tag on the interface's showError annotation; the field is called
     * error, while the interface parameter is message.
     */
    inner class ShowErrorCommand(val error: String) : ViewCommand<ProfilePinView>("ERROR", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: ProfilePinView) {
            view.showError(error)
        }
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        mViews.forEach({ it.showError(message) })
        mViewCommands.afterApply(command)
    }
}
