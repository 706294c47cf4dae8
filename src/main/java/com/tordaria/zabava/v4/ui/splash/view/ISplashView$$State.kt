/*
 * Stands between the splash presenter and its views. Each ISplashView call is wrapped in a command
 * and handed to the command queue's beforeApply, so the command's strategy can store it. The call
 * then goes to every attached view, and afterApply follows. When no view is attached the method
 * returns right after beforeApply, so only a command its strategy stored can reach a later view.
 * Toasts use SkipStrategy, while the error, restart-message and success calls use
 * OneExecutionStateStrategy. Each command's tag is its method name.
 */
package com.tordaria.zabava.v4.ui.splash.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.viewCommands
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.tordaria.zabava.ui.error.ErrorType

class `ISplashView$$State` : MvpViewState<ISplashView>(), ISplashView {

    /**
     * A SkipStrategy command is kept by neither beforeApply nor afterApply, so an error toast sent
     * with no view attached is lost. Attached views get the call directly, not through the
     * command's apply.
     */
    override fun showErrorToast(text: CharSequence) {
        val command = ShowErrorToastCommand(text)
        viewCommands.beforeApply(command)
        // Returning here also skips afterApply, so a one-shot command that beforeApply queued
        // stays until a view attaches and the queue replays it.
        if (hasNotView()) {
            return
        }

        // Every attached view gets the call, and afterApply then runs once for all of them.
        for (view in views) {
            view.showErrorToast(text)
        }

        viewCommands.afterApply(command)
    }

    /**
     * No default here; recreated defaults to true from ISplashView.
     */
    override fun onInitializeSuccess(recreated: Boolean) {
        val command = OnInitializeSuccessCommand(recreated)

        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onInitializeSuccess(recreated)
        }

        viewCommands.afterApply(command)
    }

    override fun showError(title: String, subtitle: String, errorType: ErrorType) {
        val command = ShowErrorCommand(title, subtitle, errorType)

        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(title, subtitle, errorType)
        }

        viewCommands.afterApply(command)
    }

    override fun showRestartErrorMessage(text: String) {
        val command = ShowRestartErrorMessageCommand(text)

        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showRestartErrorMessage(text)
        }

        viewCommands.afterApply(command)
    }

    override fun showInfoToast(text: CharSequence) {
        val command = ShowInfoToastCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showInfoToast(text)
        }

        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy runs this once on an attached view. If none is attached, it waits
     * until one attaches, then is dropped. The error is not shown again on recreation.
     */
    inner class ShowErrorCommand(val title: String, val subtitle: String, val errorType: ErrorType) : ViewCommand<ISplashView>(
            "showError", OneExecutionStateStrategy::class.java
    ) {
        /**
         * apply is used only when the queue replays the command to a view; the live path above
         * calls the view method itself.
         */
        override fun apply(view: ISplashView) {
            view.showError(title, subtitle, errorType)
        }
    }

    /**
     * The restart message is delivered once, even if no view is attached when it is sent.
     */
    inner class ShowRestartErrorMessageCommand(val text: String) : ViewCommand<ISplashView>(
            "showRestartErrorMessage", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ISplashView) {
            view.showRestartErrorMessage(text)
        }
    }

    /**
     * The same one-shot rule applies, so the success handler is not repeated when the view is
     * recreated.
     */
    inner class OnInitializeSuccessCommand(val recreated: Boolean) : ViewCommand<ISplashView>(
            "onInitializeSuccess", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ISplashView) {
            view.onInitializeSuccess(recreated)
        }
    }

    /**
     * Skipped when no view is attached; these toasts are never replayed.
     */
    inner class ShowInfoToastCommand(val text: CharSequence) : ViewCommand<ISplashView>(
            "showInfoToast", SkipStrategy::class.java
    ) {
        override fun apply(view: ISplashView) {
            view.showInfoToast(text)
        }
    }

    /**
     * Follows the same SkipStrategy rule as ShowInfoToastCommand, with the method name as its tag.
     */
    inner class ShowErrorToastCommand(val text: CharSequence) : ViewCommand<ISplashView>(
            "showErrorToast", SkipStrategy::class.java
    ) {
        override fun apply(view: ISplashView) {
            view.showErrorToast(text)
        }
    }

}
