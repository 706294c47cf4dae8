/*
 * Moxy view state for the first login step. Each ILoginStep1View call becomes a command object
 * that is passed to viewCommands, sent to every attached view, and then kept or dropped according
 * to its strategy. A SingleStateStrategy command replaces the whole stored queue, so a view that
 * attaches later gets back only the latest such call. SkipStrategy commands are never stored, so
 * toasts, keyboard requests and setLogin calls made while no view is attached are lost. When Moxy
 * replays the stored queue, each nested command class repeats its call on a given view.
 */
package ru.rt.video.app.feature.login.loginstep.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.viewCommands
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

/**
 * Every method follows the same order: build the command, call viewCommands.a, return early if hasNotView() is true,
 * call each view in views, then call viewCommands.b. New methods should keep this order.
 */
open class `ILoginStep1View$$State` : MvpViewState<ILoginStep1View>(), ILoginStep1View {

    final override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        // When hasNotView() is true, no view is called and viewCommands.b is not reached for this command.
        if (hasNotView()) return

        // Live calls go straight to each attached view, and a command's apply method is used only
        // when stored commands are replayed to a view that attaches later.
        for (view in views) {
            view.showProgress()
        }

        // In Moxy, afterApply changes nothing for SingleStateStrategy or SkipStrategy, so the
        // stored queue is already final after beforeApply.
        viewCommands.afterApply(command)
    }

    final override fun showInfoToast(message: CharSequence) {
        val command = ShowInfoToastCommand(message)
        viewCommands.beforeApply(command)

        // With no view attached, this SkipStrategy toast is neither shown nor stored, so it is
        // dropped for good.
        if (hasNotView()) return

        for (view in views) {
            view.showInfoToast(message)
        }

        viewCommands.afterApply(command)
    }

    final override fun setLogin(login: String) {
        val command = SetLoginCommand(login)
        viewCommands.beforeApply(command)

        // setLogin uses SkipStrategy, so a login set while no view is attached never reaches a
        // view that attaches afterwards.
        if (hasNotView()) return

        for (view in views) {
            view.setLogin(login)
        }

        viewCommands.afterApply(command)
    }

    final override fun showError(messageResId: Int) {
        val command = ShowErrorCommand(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(messageResId)
        }

        viewCommands.afterApply(command)
    }

    final override fun showErrorToast(message: CharSequence) {
        val command = ShowErrorToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showErrorToast(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Example: showError(id) and then hideError, both while no view is attached, leave only
     * HideErrorCommand stored, so the view that attaches gets hideError alone and never sees the
     * error.
     */
    final override fun hideError() {
        val command = HideErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideError()
        }

        viewCommands.afterApply(command)
    }

    final override fun showSuccess(message: String) {
        val command = ShowSuccessCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSuccess(message)
        }

        viewCommands.afterApply(command)
    }

    final override fun hideSuccess() {
        val command = HideSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideSuccess()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Also SkipStrategy, so the keyboard is requested only for views attached at the moment of the
     * call.
     */
    final override fun showKeyboard() {
        val command = ShowKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showKeyboard()
        }

        viewCommands.afterApply(command)
    }

    final override fun showError(message: String) {
        val command = ShowError1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Moxy uses this strategy class to decide how beforeApply and afterApply change the stored
     * queue for this command.
     */
    class ShowProgressCommand : ViewCommand<ILoginStep1View>(
        "showProgress",
        SingleStateStrategy::class.java
    ) {
        override fun apply(mvpView: ILoginStep1View) {
            mvpView.showProgress()
        }
    }

    class ShowInfoToastCommand(val message: CharSequence) : ViewCommand<ILoginStep1View>(
        "showInfoToast",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: ILoginStep1View) {
            mvpView.showInfoToast(message)
        }
    }

    class ShowErrorToastCommand(val message: CharSequence) : ViewCommand<ILoginStep1View>(
        "showErrorToast",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: ILoginStep1View) {
            mvpView.showErrorToast(message)
        }
    }

    class SetLoginCommand(val login: String) : ViewCommand<ILoginStep1View>(
        "setLogin",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: ILoginStep1View) {
            mvpView.setLogin(login)
        }
    }

    /**
     * This command and ShowError1Command share the tag "showError" and SingleStateStrategy; this
     * one carries a resource id and the other carries text.
     */
    class ShowErrorCommand(val messageResId: Int) : ViewCommand<ILoginStep1View>(
        "showError",
        SingleStateStrategy::class.java
    ) {
        override fun apply(mvpView: ILoginStep1View) {
            mvpView.showError(messageResId)
        }
    }

    class ShowError1Command(val message: String) : ViewCommand<ILoginStep1View>(
        "showError",
        SingleStateStrategy::class.java
    ) {
        override fun apply(mvpView: ILoginStep1View) {
            mvpView.showError(message)
        }
    }

    class HideErrorCommand : ViewCommand<ILoginStep1View>(
        "hideError",
        SingleStateStrategy::class.java
    ) {
        override fun apply(mvpView: ILoginStep1View) {
            mvpView.hideError()
        }
    }

    class HideSuccessCommand : ViewCommand<ILoginStep1View>(
        "hideSuccess",
        SingleStateStrategy::class.java
    ) {
        override fun apply(mvpView: ILoginStep1View) {
            mvpView.hideSuccess()
        }
    }

    class ShowKeyboardCommand : ViewCommand<ILoginStep1View>(
        "showKeyboard",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: ILoginStep1View) {
            mvpView.showKeyboard()
        }
    }

    class ShowSuccessCommand(val message: String) : ViewCommand<ILoginStep1View>(
        "showSuccess",
        SingleStateStrategy::class.java
    ) {
        override fun apply(mvpView: ILoginStep1View) {
            mvpView.showSuccess(message)
        }
    }
}
