/*
 * Moxy view state for a service list tab. Loading errors and loaded data both use
 * SingleStateStrategy, so each one wipes the stored queue and only the newest of them is replayed.
 * Toasts use SkipStrategy and are never stored, while showing and hiding progress share
 * PROGRESS_TAG. Example with no view attached: showProgress, then showLoadedData(list) leaves only
 * showLoadedData stored, so an attaching view receives the list without any progress call.
 */
package com.tordaria.zabava.v4.ui.servicelist.view

import com.arellomobile.mvp.viewstate.viewCommands
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import ru.rt.video.app.networkdata.data.Service
import ru.rt.video.app.utils.AddToEndSingleTagStrategy

/**
 * Each call goes through the same steps. beforeApply lets the strategy store the command, then
 * every attached view gets it, then afterApply lets the strategy drop it.
 */
class `IServiceListTabView$$State` : MvpViewState<IServiceListTabView>(), IServiceListTabView {

    override fun showLoadError() {
        // A new command per call carries no data, so replay just shows the error again.
        val command = OnLoadErrorCommand()
        viewCommands.beforeApply(command)

        // With no view attached, the call stops here after being stored. The view gets it when it
        // attaches.
        if (hasNotView()) {
            return
        }

        // Every attached view gets the call, not just the first one.
        for (mViewCommand in views) {
            mViewCommand.showLoadError()
        }

        // Reached only when at least one view got the call; with no view the command stays where
        // beforeApply put it.
        viewCommands.afterApply(command)
    }

    /**
     * SingleStateStrategy: clears the stored queue, so a view that attaches later sees only this
     * error.
     */
    inner class OnLoadErrorCommand : ViewCommand<IServiceListTabView>("onLoadError", SingleStateStrategy::class.java) {
        override fun apply(mvpView: IServiceListTabView) {
            // This is what a view attaching later runs, since the early return left the command
            // stored.
            mvpView.showLoadError()
        }
    }

    override fun showInfoToast(message: CharSequence) {
        val command = ShowInfoToastCommand(message)
        // For a SkipStrategy command beforeApply stores nothing, so the return below drops the
        // toast.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mViewCommand in views) {
            mViewCommand.showInfoToast(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy never stores the command. A toast raised while no view is attached is lost and
     * is not shown again when a view attaches.
     */
    inner class ShowInfoToastCommand(val message: CharSequence) : ViewCommand<IServiceListTabView>("showInfoToast", SkipStrategy::class.java) {
        override fun apply(mvpView: IServiceListTabView) {
            mvpView.showInfoToast(this.message)
        }
    }

    override fun showLoadedData(tabFragments: List<Service>) {
        // The Service list is captured in the command so the same list can be replayed later.
        val command = ShowLoadedDataCommand(tabFragments)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mViewCommand in views) {
            // Delivers the same list object that is held in the stored command.
            mViewCommand.showLoadedData(tabFragments)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Replaces the whole queue, so an earlier load error or progress command is not replayed after
     * data arrives.
     */
    inner class ShowLoadedDataCommand(val tabFragments: List<Service>) : ViewCommand<IServiceListTabView>("showLoadedData", SingleStateStrategy::class.java) {
        override fun apply(mvpView: IServiceListTabView) {
            mvpView.showLoadedData(tabFragments)
        }
    }

    override fun showProgress() {
        // Stored under PROGRESS_TAG until the strategy replaces or removes it.
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mViewCommand in views) {
            mViewCommand.showProgress()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Show and hide progress share PROGRESS_TAG and the same strategy class, so that strategy
     * handles them as one kind of command.
     */
    inner class ShowProgressCommand : ViewCommand<IServiceListTabView>("PROGRESS_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(mvpView: IServiceListTabView) {
            mvpView.showProgress()
        }
    }

    override fun hideProgress() {
        // Hiding progress is stored like showing it, so a reattached view receives the latest
        // progress command for the tag instead of none.
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mViewCommand in views) {
            mViewCommand.hideProgress()
        }

        viewCommands.afterApply(command)
    }

    inner class HideProgressCommand : ViewCommand<IServiceListTabView>("PROGRESS_TAG", AddToEndSingleTagStrategy::class.java) {
        /**
         * Replayed on attach just like ShowProgressCommand, as the two share tag and strategy.
         */
        override fun apply(mvpView: IServiceListTabView) {
            mvpView.hideProgress()
        }
    }

    override fun showErrorToast(message: CharSequence) {
        val command = ShowErrorToastCommand(message)
        // Same flow as showInfoToast: with no view the error message is dropped.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mViewCommand in views) {
            mViewCommand.showErrorToast(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Also SkipStrategy: this message is shown only to views attached right now.
     */
    inner class ShowErrorToastCommand(val message: CharSequence) : ViewCommand<IServiceListTabView>("showErrorToast", SkipStrategy::class.java) {
        override fun apply(mvpView: IServiceListTabView) {
            // Only runs for views attached at the moment of the call.
            mvpView.showErrorToast(this.message)
        }
    }
}
