/*
 * Wraps ILoginTutorialView so that calls pass through Moxy's command queue. showLoginScreen queues
 * a command, forwards the call to every attached view and then marks the command as applied. Under
 * the one-execution strategy the command is dropped once it has run.
 */
package ru.rt.video.app.feature.logintutorial.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

open class `ILoginTutorialView$$State` : MvpViewState<ILoginTutorialView>(), ILoginTutorialView {

    override fun showLoginScreen() {
        val command = ShowLoginScreenCommand()
        mViewCommands.beforeApply(command)
        // If no view is attached, the command stays queued from beforeApply, so the next view to
        // attach receives it.
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showLoginScreen()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The string name and strategy class identify this command to the queue.
     */
    inner class ShowLoginScreenCommand : ViewCommand<ILoginTutorialView>(
            "showLoginScreen",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(v: ILoginTutorialView) {
            v.showLoginScreen()
        }
    }
}
