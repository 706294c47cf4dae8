/*
 * Moxy view state for the service list screen, covering data updates, progress, toasts,
 * reconnection and the two purchase options. Loading errors and showScreenData clear the queue,
 * while updateData calls pile up after them. Example with no view attached: updateData(d1),
 * updateData(d2), showScreenData(s), updateData(d3) leaves [showLoadedData(s), updateData(d3)], so
 * an attaching view gets s and then d3. Both purchase options share PURCHASE_BUTTONS_TAG, and
 * retryConnection runs once only.
 */
package com.tordaria.zabava.v4.ui.servicelist.view

import com.arellomobile.mvp.viewstate.viewCommands
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.tordaria.zabava.v4.ui.servicelist.presenter.ServiceListPresenter
import ru.rt.video.app.networkdata.data.PurchaseOption
import ru.rt.video.app.utils.AddToEndSingleTagStrategy

/**
 * Every method records its command through viewCommands first and only then delivers it. When no
 * view is attached, the command waits in the queue or is dropped, depending on its strategy.
 */
class `IServiceListView$$State` : MvpViewState<IServiceListView>(), IServiceListView {

    override fun showLoadError() {
        // No payload: the error is the whole state.
        val command = OnLoadErrorCommand()
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so a stored command stays queued for the next view that
        // attaches.
        if (hasNotView()) {
            return
        }

        for (mViewCommand in views) {
            mViewCommand.showLoadError()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Clears the queue as well, so a stored ShowLoadedDataCommand or UpdateDataCommand is dropped
     * once a load error is reported.
     */
    inner class OnLoadErrorCommand : ViewCommand<IServiceListView>("onLoadError", SingleStateStrategy::class.java) {
        override fun apply(mvpView: IServiceListView) {
            mvpView.showLoadError()
        }
    }

    override fun updateData(data: ServiceListPresenter.ScreenData) {
        // The command holds the ScreenData given here, so a reattached view replays these same
        // values.
        val command = UpdateDataCommand(data)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mViewCommand in views) {
            // Every attached view gets the same ScreenData object.
            mViewCommand.updateData(data)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Under AddToEndStrategy these commands pile up in order. Each one holds its ScreenData until
     * a SingleStateStrategy command clears the queue.
     */
    inner class UpdateDataCommand(val data: ServiceListPresenter.ScreenData) : ViewCommand<IServiceListView>("updateData", AddToEndStrategy::class.java) {
        override fun apply(mvpView: IServiceListView) {
            mvpView.updateData(data)
        }
    }

    override fun showProgress() {
        // Stored under PROGRESS_TAG until the tag strategy replaces or removes it.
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
     * Shares PROGRESS_TAG with HideProgressCommand under the same strategy, so the two are handled
     * as one kind of command.
     */
    inner class ShowProgressCommand : ViewCommand<IServiceListView>("PROGRESS_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(mvpView: IServiceListView) {
            mvpView.showProgress()
        }
    }

    override fun hideProgress() {
        // Stored under the same tag as ShowProgressCommand, so the tag strategy handles the pair
        // as one group.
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

    inner class HideProgressCommand : ViewCommand<IServiceListView>("PROGRESS_TAG", AddToEndSingleTagStrategy::class.java) {
        /**
         * Replayed on attach like the show command, since the two share tag and strategy.
         */
        override fun apply(mvpView: IServiceListView) {
            mvpView.hideProgress()
        }
    }

    override fun showInfoToast(message: CharSequence) {
        val command = ShowInfoToastCommand(message)
        // SkipStrategy stores nothing, so with no view this toast is gone after the return below.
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
     * SkipStrategy: never stored, so the message reaches only views attached right now.
     */
    inner class ShowInfoToastCommand(val message: CharSequence) : ViewCommand<IServiceListView>("showInfoToast", SkipStrategy::class.java) {
        override fun apply(mvpView: IServiceListView) {
            mvpView.showInfoToast(this.message)
        }
    }

    override fun showErrorToast(message: CharSequence) {
        val command = ShowErrorToastCommand(message)
        // Dropped in the same way when no view is attached.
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
     * Stored nowhere, like ShowInfoToastCommand; this one replays showErrorToast.
     */
    inner class ShowErrorToastCommand(val message: CharSequence) : ViewCommand<IServiceListView>("showErrorToast", SkipStrategy::class.java) {
        override fun apply(mvpView: IServiceListView) {
            mvpView.showErrorToast(this.message)
        }
    }

    override fun retryConnection() {
        val command = RetryConnectionCommand()
        // With no view attached the OneExecutionStateStrategy command stays stored. The first view
        // to attach runs it once, and the strategy then removes it.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mViewCommand in views) {
            mViewCommand.retryConnection()
        }

        // Here the strategy removes the command right after delivery, so a later attach does not
        // run it.
        viewCommands.afterApply(command)
    }

    /**
     * Removed from the queue once a view has run it, so attaching the view again does not retry
     * the connection a second time.
     */
    inner class RetryConnectionCommand : ViewCommand<IServiceListView>("retryConnection", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IServiceListView) {
            mvpView.retryConnection()
        }
    }

    override fun showScreenData(screenData: ServiceListPresenter.ScreenData) {
        // The command's tag is "showLoadedData", but it replays showScreenData with the same
        // ScreenData.
        val command = ShowLoadedDataCommand(screenData)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mViewCommand in views) {
            // Views get the ScreenData directly; the command holds the same object for later
            // replay.
            mViewCommand.showScreenData(screenData)
        }

        viewCommands.afterApply(command)
    }

    /**
     * SingleStateStrategy clears the queue here, which also drops any UpdateDataCommand entries
     * built up before.
     */
    inner class ShowLoadedDataCommand(val data: ServiceListPresenter.ScreenData) : ViewCommand<IServiceListView>("showLoadedData", SingleStateStrategy::class.java) {
        override fun apply(mvpView: IServiceListView) {
            mvpView.showScreenData(data)
        }
    }

    override fun setPrimaryOption(purchaseOption: PurchaseOption) {
        // setPrimaryOption builds ShowProgressOnPurchaseButtonsCommand, so the stored entry
        // replays setPrimaryOption with this option.
        val command = ShowProgressOnPurchaseButtonsCommand(purchaseOption)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mViewCommand in views) {
            // The option is not nullable here, so every stored or delivered command holds a real
            // PurchaseOption.
            mViewCommand.setPrimaryOption(purchaseOption)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Replays setPrimaryOption with the stored option. It shares PURCHASE_BUTTONS_TAG with
     * HideProgressOnPurchaseButtonsCommand under the same strategy class.
     */
    inner class ShowProgressOnPurchaseButtonsCommand(val purchaseOption: PurchaseOption) : ViewCommand<IServiceListView>("PURCHASE_BUTTONS_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(mvpView: IServiceListView) {
            mvpView.setPrimaryOption(this.purchaseOption)
        }
    }

    override fun setSecondaryOption(purchaseOption: PurchaseOption) {
        // setSecondaryOption builds HideProgressOnPurchaseButtonsCommand, which goes into the same
        // PURCHASE_BUTTONS_TAG group as the primary option.
        val command = HideProgressOnPurchaseButtonsCommand(purchaseOption)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mViewCommand in views) {
            // Delivered to all attached views with the same option object the command stores.
            mViewCommand.setSecondaryOption(purchaseOption)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Replays setSecondaryOption with the stored option, under the same tag and strategy as the
     * primary-option command.
     */
    inner class HideProgressOnPurchaseButtonsCommand(val purchaseOption: PurchaseOption) : ViewCommand<IServiceListView>("PURCHASE_BUTTONS_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(mvpView: IServiceListView) {
            // Runs when a view attaches while the command is still stored under
            // PURCHASE_BUTTONS_TAG.
            mvpView.setSecondaryOption(this.purchaseOption)
        }
    }

}
