/*
 * Forwards every IRefillSumView call to the attached views, and the command queue applies each
 * command's strategy along the way. Every method keeps the same order: build the command,
 * beforeApply, stop if no view is attached, call each view, then afterApply. The strategies decide
 * what a re-attached view sees. Incorrect-sum errors and router actions are delivered once, and
 * general errors are dropped. Each refill button command keeps only its latest entry, and progress
 * shares a single tagged slot.
 */
package ru.rt.video.app.feature.payment.view

import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import ru.rt.video.app.feature.payment.api.navigation.IPaymentsRouter
import ru.rt.video.app.utils.AddToEndSingleTagStrategy

/**
 * Each call becomes a command that goes into the queue before it reaches any view, so a view that
 * attaches later is replayed the commands still queued.
 */
open class `IRefillSumView$$State` : MvpViewState<IRefillSumView>(), IRefillSumView {

    override fun showIncorrectSumError(message: String) {
        val command = ShowIncorrectSumErrorCommand(message)
        mViewCommands.beforeApply(command)
        // With no view attached, afterApply is skipped, so a one-execution command stays queued
        // and runs once a view attaches.
        if (hasNotView()) return
        mViews.forEach {
            it.showIncorrectSumError(message)
        }
        // afterApply runs only after the views were called, so a one-execution command leaves the
        // queue only once delivered.
        mViewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.showError(message)
        }
        mViewCommands.afterApply(command)
    }

    override fun doWithRouter(body: IPaymentsRouter.() -> Unit) {
        // The router lambda is stored inside the command, so anything it captures stays referenced
        // while the command is queued.
        val command = DoWithRouterCommand(body)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.doWithRouter(body)
        }
        mViewCommands.afterApply(command)
    }

    override fun enableRefillButton() {
        val command = EnableRefillButtonCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.enableRefillButton()
        }
        mViewCommands.afterApply(command)
    }

    override fun disableRefillButton() {
        // Disable then enable leaves both queued, so a re-attached view replays disable and then
        // enable and ends up enabled.
        val command = DisableRefillButtonCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.disableRefillButton()
        }
        mViewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.showProgress()
        }
        mViewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        mViewCommands.beforeApply(command)
        // Hide carries the same tag as show, so whichever of the two came last decides the
        // progress state that is replayed.
        if (hasNotView()) return
        mViews.forEach {
            it.hideProgress()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One execution: kept only until a view has received it, so the error is not shown again when
     * a view re-attaches.
     */
    inner class ShowIncorrectSumErrorCommand(
        val message: String
    ) : ViewCommand<IRefillSumView>("showIncorrectSumError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IRefillSumView) = view.showIncorrectSumError(message)
    }

    /**
     * Skip strategy: never queued, so an error raised while no view is attached is lost.
     */
    inner class ShowErrorCommand(
        val message: String
    ) : ViewCommand<IRefillSumView>("showError", SkipStrategy::class.java) {
        override fun apply(view: IRefillSumView) = view.showError(message)
    }

    /**
     * One execution: a navigation requested while no view is attached runs once when a view
     * attaches, and not again after that.
     */
    inner class DoWithRouterCommand(
        val body: IPaymentsRouter.() -> Unit
    ) : ViewCommand<IRefillSumView>("doWithRouter", OneExecutionStateStrategy::class.java) {
        /**
         * Replay calls the view's doWithRouter with the very body given at call time.
         */
        override fun apply(view: IRefillSumView) = view.doWithRouter(body)
    }

    /**
     * Only the latest command of this class is kept. Enable and disable are separate classes, so
     * both may stay queued and replay in the order they were issued.
     */
    inner class EnableRefillButtonCommand : ViewCommand<IRefillSumView>("enableRefillButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IRefillSumView) = view.enableRefillButton()
    }

    inner class DisableRefillButtonCommand : ViewCommand<IRefillSumView>("disableRefillButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IRefillSumView) = view.disableRefillButton()
    }

    /**
     * Show and hide pass the same tag instead of a method name. This pairing lets the tag strategy
     * treat them as one slot, so keep the tags equal.
     */
    inner class ShowProgressCommand : ViewCommand<IRefillSumView>("PROGRESS_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IRefillSumView) = view.showProgress()
    }

    inner class HideProgressCommand : ViewCommand<IRefillSumView>("PROGRESS_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IRefillSumView) = view.hideProgress()
    }
}
