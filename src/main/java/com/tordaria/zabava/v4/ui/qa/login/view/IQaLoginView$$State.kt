/*
 * Implements IQaLoginView as a Moxy view state. Each method wraps its call in a ViewCommand and
 * passes it to mViewCommands.beforeApply so it can be kept. If views are attached, it forwards the
 * call to all of them and then calls afterApply. Each command names a tag and a strategy class.
 * Progress, error and login_form commands use AddToEndSingleTagStrategy, and commands sharing a
 * tag are grouped under it. Toast commands use SkipStrategy and are not stored.
 */
package com.tordaria.zabava.v4.ui.qa.login.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.viewCommands
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import ru.rt.video.app.utils.AddToEndSingleTagStrategy

open class `IQaLoginView$$State`: MvpViewState<IQaLoginView>(), IQaLoginView {

    //region ProgressView
    override fun showProgress() {
        val command: ViewCommand<IQaLoginView> = ShowProgressCommand()
        mViewCommands.beforeApply(command)
        // With no attached view the method returns here and skips afterApply. The command stays
        // wherever beforeApply placed it, so it can be applied when a view attaches.
        if (hasNotView()) return

        // The call goes to each attached view in turn. afterApply then lets the strategy adjust
        // the stored queue now that the views have received the command.
        mViews.forEach { it.showProgress() }
        mViewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command: ViewCommand<IQaLoginView> = HideProgressCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach { it.hideProgress() }
        mViewCommands.afterApply(command)
    }
    //endregion

    //region ErrorView
    override fun showError(message: String) {
        val command: ViewCommand<IQaLoginView> = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach { it.showError(message) }
        mViewCommands.afterApply(command)
    }

    override fun hideError() {
        val command: ViewCommand<IQaLoginView> = HideErrorCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach { it.hideError() }
        mViewCommands.afterApply(command)
    }
    //endregion

    //region ToastView
    override fun showErrorToast(message: CharSequence) {
        // Under SkipStrategy the command is not stored, so a toast sent while no view is attached
        // is lost rather than shown later.
        val command: ViewCommand<IQaLoginView> = ShowErrorToastCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach { it.showErrorToast(message) }
        mViewCommands.afterApply(command)
    }

    override fun showInfoToast(message: CharSequence) {
        val command: ViewCommand<IQaLoginView> = ShowInfoToastCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach { it.showInfoToast(message) }
        mViewCommands.afterApply(command)
    }
    //endregion

    //region AccountView
    override fun showLoginForm() {
        val command: ViewCommand<IQaLoginView> = ShowLoginFormCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach { it.showLoginForm() }
        mViewCommands.afterApply(command)
    }

    override fun showLoggedAccount(account: String) {
        val command: ViewCommand<IQaLoginView> = ShowLoggedAccountCommand(account)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach { it.showLoggedAccount(account) }
        mViewCommands.afterApply(command)
    }
    //endregion

    //region ShowProgressCommand
    inner class ShowProgressCommand:
            ViewCommand<IQaLoginView>("progress", AddToEndSingleTagStrategy::class.java) {
        /**
         * Replays showProgress on a view. This command shares the "progress" tag with
         * HideProgressCommand, so the strategy handles the two as one group.
         */
        override fun apply(view: IQaLoginView) {
            view.showProgress()
        }
    }

    inner class HideProgressCommand:
            ViewCommand<IQaLoginView>("progress", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IQaLoginView) {
            view.hideProgress()
        }
    }
    //endregion

    //region ShowErrorCommand
    inner class ShowErrorCommand(val message: String): ViewCommand<IQaLoginView>("error", AddToEndSingleTagStrategy::class.java) {
        /**
         * Uses the message captured when the command was created, so a view attaching later
         * receives the same text. It shares the "error" tag with HideErrorCommand.
         */
        override fun apply(view: IQaLoginView) {
            view.showError(message)
        }
    }

    inner class HideErrorCommand: ViewCommand<IQaLoginView>("error", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IQaLoginView) {
            view.hideError()
        }
    }
    //endregion

    //region ShowToastCommand
    inner class ShowErrorToastCommand(val message: CharSequence): ViewCommand<IQaLoginView>("showErrorToast", SkipStrategy::class.java) {
        /**
         * Under SkipStrategy this command is not kept in the queue, so the toast is never replayed
         * to a view that attaches later.
         */
        override fun apply(view: IQaLoginView) {
            view.showErrorToast(message)
        }
    }

    inner class ShowInfoToastCommand(val message: CharSequence): ViewCommand<IQaLoginView>("showInfoToast", SkipStrategy::class.java) {
        override fun apply(view: IQaLoginView) {
            view.showInfoToast(message)
        }
    }
    //endregion

    //region ShowLoginFormCommand

    inner class ShowLoginFormCommand:
            ViewCommand<IQaLoginView>("login_form", AddToEndSingleTagStrategy::class.java) {
        /**
         * ShowLoginFormCommand and ShowLoggedAccountCommand share the "login_form" tag, so the
         * strategy treats the form and the account display as one group.
         */
        override fun apply(view: IQaLoginView) {
            view.showLoginForm()
        }
    }

    inner class ShowLoggedAccountCommand(val account: String): ViewCommand<IQaLoginView>("login_form", AddToEndSingleTagStrategy::class.java) {
        /**
         * Uses the account name captured at creation, so a view restored later shows the name as
         * it was when the command was issued.
         */
        override fun apply(view: IQaLoginView) {
            view.showLoggedAccount(account)
        }

    }
    //endregion


}
