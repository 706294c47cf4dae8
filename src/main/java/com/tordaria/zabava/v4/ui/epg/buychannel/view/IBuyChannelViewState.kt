package com.tordaria.zabava.v4.ui.epg.buychannel.view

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
 * Every method keeps one order: build the command, pass it to g_.a, return early if z_() is true,
 * call each view in e_, then pass the same command to g_.b. New methods should follow that order.
 */
class IBuyChannelViewState : MvpViewState<IBuyChannelView>(), IBuyChannelView {
    override fun showInfoToast(toString: CharSequence) {
        val command = ShowInfoToastCommand(toString)
        g_.a(command)
        if (z_()) return

        e_.forEach { it.showInfoToast(toString) }

        g_.b(command)
    }

    override fun setupPurchaseButtons(channel: Channel) {
        val command = SetupPurchaseButtonsCommand(channel)
        g_.a(command)
        if (z_()) return

        e_.forEach { it.setupPurchaseButtons(channel) }

        g_.b(command)
    }

    override fun showProgressOnPurchaseButtons(purchaseOption: PurchaseOption) {
        val command = ShowProgressOnPurchaseButtonsCommand(purchaseOption)
        g_.a(command)
        if (z_()) return

        e_.forEach { it.showProgressOnPurchaseButtons(purchaseOption) }

        g_.b(command)
    }

    override fun showServiceData(service: Service) {
        val command = ShowServiceDataCommand(service)
        g_.a(command)
        if (z_()) return

        e_.forEach { it.showServiceData(service) }

        g_.b(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        g_.a(command)
        if (z_()) return

        e_.forEach { it.showProgress() }

        g_.b(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        g_.a(command)
        if (z_()) return

        e_.forEach { it.hideProgress() }

        g_.b(command)
    }

    override fun closeScreenEndNavigateToSingleEpg() {
        val command = CloseScreenEndNavigateToSingleEpgCommand()
        g_.a(command)
        if (z_()) return

        e_.forEach { it.closeScreenEndNavigateToSingleEpg() }

        g_.b(command)
    }


    override fun showErrorToast(message: CharSequence) {
        val command = ShowErrorToastCommand(message)
        g_.a(command)
        if (z_()) return

        e_.forEach { it.showErrorToast(message) }

        g_.b(command)
    }

    override fun showTvPackageInfoText(info: String) {
        val command = ShowTvPackageInfoTextCommand(info)
        g_.a(command)
        if (z_()) return

        e_.forEach { it.showTvPackageInfoText(info) }

        g_.b(command)
    }

    override fun hideProgressOnPurchaseButtons(purchaseOption: PurchaseOption) {
        val command = HideProgressOnPurchaseButtonsCommand(purchaseOption)
        g_.a(command)
        if (z_()) return

        e_.forEach { it.hideProgressOnPurchaseButtons(purchaseOption) }

        g_.b(command)
    }

    override fun loadChannelImage(logoUrl: String?) {
        val command = LoadChannelImageCommand(logoUrl)
        g_.a(command)
        if (z_()) return

        e_.forEach { it.loadChannelImage(logoUrl) }

        g_.b(command)
    }


    /**
     * Shares PURCHASE_BUTTONS_TAG with ShowProgressOnPurchaseButtonsCommand, so the tag strategy
     * sees show and hide for purchase buttons under one tag. The purchase option is not part of
     * the tag.
     */
    inner class HideProgressOnPurchaseButtonsCommand(val option: PurchaseOption) : ViewCommand<IBuyChannelView>("PURCHASE_BUTTONS_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun a(mvpView: IBuyChannelView) {
            mvpView.hideProgressOnPurchaseButtons(option)
        }
    }

    inner class ShowProgressOnPurchaseButtonsCommand(val option: PurchaseOption) : ViewCommand<IBuyChannelView>("PURCHASE_BUTTONS_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun a(mvpView: IBuyChannelView) {
            mvpView.showProgressOnPurchaseButtons(option)
        }
    }

    /**
     * Shares PROGRESS_TAG with ShowProgressCommand. Renaming either tag splits the pair under the
     * tag strategy.
     */
    inner class HideProgressCommand : ViewCommand<IBuyChannelView>("PROGRESS_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun a(mvpView: IBuyChannelView) {
            mvpView.hideProgress()
        }
    }

    inner class ShowProgressCommand : ViewCommand<IBuyChannelView>("PROGRESS_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun a(mvpView: IBuyChannelView) {
            mvpView.showProgress()
        }
    }

    /**
     * SkipStrategy keeps no copy for replay, so an error toast raised while no view is attached is
     * lost.
     */
    inner class ShowErrorToastCommand(val message: CharSequence) : ViewCommand<IBuyChannelView>("showErrorToast", SkipStrategy::class.java) {
        override fun a(mvpView: IBuyChannelView) {
            mvpView.showErrorToast(message)
        }
    }

    /**
     * Same as the error toast: it is skipped and never replayed to a view attached later.
     */
    inner class ShowInfoToastCommand(val message: CharSequence) : ViewCommand<IBuyChannelView>("showInfoToast", SkipStrategy::class.java) {
        override fun a(mvpView: IBuyChannelView) {
            mvpView.showInfoToast(message)
        }
    }

    /**
     * A repeated call replaces the stored command instead of adding a second one.
     */
    inner class CloseScreenEndNavigateToSingleEpgCommand : ViewCommand<IBuyChannelView>("closeScreenEndNavigateToSingleEpg", AddToEndSingleStrategy::class.java) {
        override fun a(mvpView: IBuyChannelView) {
            mvpView.closeScreenEndNavigateToSingleEpg()
        }
    }
   /**
    * Holds the loaded Service, so a view attached after the request finishes still receives it.
    */
   inner class ShowServiceDataCommand(val service: Service) : ViewCommand<IBuyChannelView>("showServiceData", AddToEndSingleStrategy::class.java) {
        override fun a(mvpView: IBuyChannelView) {
            mvpView.showServiceData(service)
        }
    }

    inner class SetupPurchaseButtonsCommand(val channel: Channel) : ViewCommand<IBuyChannelView>("setupPurchaseButtons", AddToEndSingleStrategy::class.java) {
        override fun a(mvpView: IBuyChannelView) {
            mvpView.setupPurchaseButtons(channel)
        }
    }

    /**
     * logoUrl may be null and is stored and replayed as it is.
     */
    inner class LoadChannelImageCommand(val logoUrl: String?) : ViewCommand<IBuyChannelView>("loadChannelImage", AddToEndSingleStrategy::class.java) {
        override fun a(mvpView: IBuyChannelView) {
            mvpView.loadChannelImage(logoUrl)
        }
    }

    /**
     * The text is formatted once in the presenter, so replay shows the same string.
     */
    inner class ShowTvPackageInfoTextCommand(val info: String) : ViewCommand<IBuyChannelView>("showTvPackageInfoText", AddToEndSingleStrategy::class.java) {
        override fun a(mvpView: IBuyChannelView) {
            mvpView.showTvPackageInfoText(info)
        }
    }


}
