/*
 * Buffers BuyChannelPresenter's calls to its views as commands and replays the stored ones to
 * views that attach later. The strategy decides what is kept: SkipStrategy toasts are never
 * stored, AddToEndSingleStrategy keeps only the newest command of each class, and the progress and
 * purchase-button commands go through the tag strategy by shared tags. With views attached, each
 * call reaches the views directly; a command's apply is what Moxy uses when it replays that
 * command to a view that attaches later.
 */
package com.tordaria.zabava.v4.ui.epg.buychannel.view

import com.arellomobile.mvp.viewstate.viewCommands
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.PurchaseOption
import ru.rt.video.app.networkdata.data.Service
import ru.rt.video.app.utils.AddToEndSingleTagStrategy

/**
 * Every method keeps one order: build the command, pass it to viewCommands.beforeApply, return early if hasNotView() is true,
 * call each view in views, then pass the same command to viewCommands.afterApply. New methods should follow that order.
 */
class `IBuyChannelView$$State` : MvpViewState<IBuyChannelView>(), IBuyChannelView {
    override fun showInfoToast(toString: CharSequence) {
        val command = ShowInfoToastCommand(toString)
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so for a call that reached no view the strategy sees
        // only beforeApply.
        if (hasNotView()) return

        // Views are called in attach order; if one throws, the later views and afterApply are
        // skipped.
        views.forEach { it.showInfoToast(toString) }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy drops an earlier SetupPurchaseButtonsCommand, so replay sets up the
     * buttons only for the last channel passed.
     */
    override fun setupPurchaseButtons(channel: Channel) {
        val command = SetupPurchaseButtonsCommand(channel)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.setupPurchaseButtons(channel) }

        viewCommands.afterApply(command)
    }

    /**
     * Records ShowProgressOnPurchaseButtonsCommand, whose replay calls setPrimaryOption; it shares
     * PURCHASE_BUTTONS_TAG with the command that setSecondaryOption records.
     */
    override fun setPrimaryOption(purchaseOption: PurchaseOption) {
        val command = ShowProgressOnPurchaseButtonsCommand(purchaseOption)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.setPrimaryOption(purchaseOption) }

        viewCommands.afterApply(command)
    }

    /**
     * Replaces any earlier ShowServiceDataCommand, so a view attached later sees only the last
     * Service passed.
     */
    override fun showServiceData(service: Service) {
        val command = ShowServiceDataCommand(service)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showServiceData(service) }

        viewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showProgress() }

        viewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.hideProgress() }

        viewCommands.afterApply(command)
    }

    /**
     * The command stays queued after being applied, so every view attached later also closes and
     * navigates.
     */
    override fun closeScreenEndNavigateToSingleEpg() {
        val command = CloseScreenEndNavigateToSingleEpgCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.closeScreenEndNavigateToSingleEpg() }

        viewCommands.afterApply(command)
    }


    override fun showErrorToast(message: CharSequence) {
        val command = ShowErrorToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showErrorToast(message) }

        viewCommands.afterApply(command)
    }

    /**
     * Only the latest text is kept; an earlier one is removed when the next call arrives.
     */
    override fun showTvPackageInfoText(info: String) {
        val command = ShowTvPackageInfoTextCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showTvPackageInfoText(info) }

        viewCommands.afterApply(command)
    }

    /**
     * Records HideProgressOnPurchaseButtonsCommand, whose replay calls setSecondaryOption with the
     * stored option.
     */
    override fun setSecondaryOption(purchaseOption: PurchaseOption) {
        val command = HideProgressOnPurchaseButtonsCommand(purchaseOption)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.setSecondaryOption(purchaseOption) }

        viewCommands.afterApply(command)
    }

    /**
     * A null logoUrl is still recorded and forwarded, so the view must accept null.
     */
    override fun loadChannelImage(logoUrl: String?) {
        val command = LoadChannelImageCommand(logoUrl)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.loadChannelImage(logoUrl) }

        viewCommands.afterApply(command)
    }


    /**
     * Shares PURCHASE_BUTTONS_TAG with ShowProgressOnPurchaseButtonsCommand, so the tag strategy
     * sees show and hide for purchase buttons under one tag. The purchase option is not part of
     * the tag.
     */
    inner class HideProgressOnPurchaseButtonsCommand(val option: PurchaseOption) : ViewCommand<IBuyChannelView>("PURCHASE_BUTTONS_TAG", AddToEndSingleTagStrategy::class.java) {
        /**
         * Runs on replay to a newly attached view, with the option captured when
         * setSecondaryOption was called.
         */
        override fun apply(mvpView: IBuyChannelView) {
            mvpView.setSecondaryOption(option)
        }
    }

    inner class ShowProgressOnPurchaseButtonsCommand(val option: PurchaseOption) : ViewCommand<IBuyChannelView>("PURCHASE_BUTTONS_TAG", AddToEndSingleTagStrategy::class.java) {
        /**
         * Replays setPrimaryOption with the captured option.
         */
        override fun apply(mvpView: IBuyChannelView) {
            mvpView.setPrimaryOption(option)
        }
    }

    /**
     * Shares PROGRESS_TAG with ShowProgressCommand. Renaming either tag splits the pair under the
     * tag strategy.
     */
    inner class HideProgressCommand : ViewCommand<IBuyChannelView>("PROGRESS_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(mvpView: IBuyChannelView) {
            mvpView.hideProgress()
        }
    }

    /**
     * Holds no arguments, so every instance is alike and only its place in the queue matters.
     */
    inner class ShowProgressCommand : ViewCommand<IBuyChannelView>("PROGRESS_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(mvpView: IBuyChannelView) {
            mvpView.showProgress()
        }
    }

    /**
     * SkipStrategy keeps no copy for replay, so an error toast raised while no view is attached is
     * lost.
     */
    inner class ShowErrorToastCommand(val message: CharSequence) : ViewCommand<IBuyChannelView>("showErrorToast", SkipStrategy::class.java) {
        override fun apply(mvpView: IBuyChannelView) {
            mvpView.showErrorToast(message)
        }
    }

    /**
     * Same as the error toast: it is skipped and never replayed to a view attached later.
     */
    inner class ShowInfoToastCommand(val message: CharSequence) : ViewCommand<IBuyChannelView>("showInfoToast", SkipStrategy::class.java) {
        override fun apply(mvpView: IBuyChannelView) {
            mvpView.showInfoToast(message)
        }
    }

    /**
     * A repeated call replaces the stored command instead of adding a second one.
     */
    inner class CloseScreenEndNavigateToSingleEpgCommand : ViewCommand<IBuyChannelView>("closeScreenEndNavigateToSingleEpg", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IBuyChannelView) {
            mvpView.closeScreenEndNavigateToSingleEpg()
        }
    }
   /**
    * Holds the loaded Service, so a view attached after the request finishes still receives it.
    */
   inner class ShowServiceDataCommand(val service: Service) : ViewCommand<IBuyChannelView>("showServiceData", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IBuyChannelView) {
            mvpView.showServiceData(service)
        }
    }

    inner class SetupPurchaseButtonsCommand(val channel: Channel) : ViewCommand<IBuyChannelView>("setupPurchaseButtons", AddToEndSingleStrategy::class.java) {
        /**
         * Replays with the Channel reference captured at call time; any change made to that object
         * since then is seen on replay.
         */
        override fun apply(mvpView: IBuyChannelView) {
            mvpView.setupPurchaseButtons(channel)
        }
    }

    /**
     * logoUrl may be null and is stored and replayed as it is.
     */
    inner class LoadChannelImageCommand(val logoUrl: String?) : ViewCommand<IBuyChannelView>("loadChannelImage", AddToEndSingleStrategy::class.java) {
        /**
         * Replay reloads the image from the stored URL on each newly attached view.
         */
        override fun apply(mvpView: IBuyChannelView) {
            mvpView.loadChannelImage(logoUrl)
        }
    }

    /**
     * The text is formatted once in the presenter, so replay shows the same string.
     */
    inner class ShowTvPackageInfoTextCommand(val info: String) : ViewCommand<IBuyChannelView>("showTvPackageInfoText", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IBuyChannelView) {
            mvpView.showTvPackageInfoText(info)
        }
    }


}
