/*
 * Implements IFaqView as a Moxy view state. Each call wraps its arguments in a command, lets the
 * command queue record it, forwards the call to every attached view and then marks the command
 * applied. The command's strategy decides what the queue keeps. Toasts use SkipStrategy and are
 * never stored. A question list uses SingleStateStrategy, so only the newest list is kept for a
 * view that attaches later.
 */
package ru.rt.video.app.help.faq.view

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

// Records view commands and replays them to every attached view
class `IFaqView$$State` : MvpViewState<IFaqView>(), IFaqView {

    inner class ShowInfoToastCommand(val message: CharSequence) :
        ViewCommand<IFaqView>("showInfoToast", SkipStrategy::class.java) {

        override fun apply(view: IFaqView) {
            view.showInfoToast(message)
        }
    }

    inner class ShowErrorToastCommand(val message: CharSequence) :
        ViewCommand<IFaqView>("showErrorToast", SkipStrategy::class.java) {

        override fun apply(view: IFaqView) {
            view.showErrorToast(message)
        }
    }

    inner class ShowQuestionsCommand(val questions: List<FaqQuestion>) :
        ViewCommand<IFaqView>("showQuestions", SingleStateStrategy::class.java) {

        override fun apply(view: IFaqView) {
            view.showQuestions(questions)
        }
    }

    override fun showInfoToast(message: CharSequence) {
        val command = ShowInfoToastCommand(message)
        mViewCommands.beforeApply(command)

        // With no view attached the call stops here. A toast is then lost, while a question list
        // stays queued for the next view that attaches.
        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showInfoToast(message) }

        mViewCommands.afterApply(command)
    }

    override fun showQuestions(questions: List<FaqQuestion>) {
        val command = ShowQuestionsCommand(questions)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showQuestions(questions) }

        mViewCommands.afterApply(command)
    }

    override fun showErrorToast(message: CharSequence) {
        val command = ShowErrorToastCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showErrorToast(message) }

        mViewCommands.afterApply(command)
    }
}
