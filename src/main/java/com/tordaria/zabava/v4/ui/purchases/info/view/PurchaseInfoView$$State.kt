/*
 * Records PurchaseInfoView calls as commands in the inherited mViewCommands queue and passes each
 * call on to every view in mViews. Each method keeps one order: beforeApply, the no-view check,
 * delivery, then afterApply. The inner command classes supply the tag, the strategy and the apply
 * body that replay uses. Only purchase data and progress commands are kept for replay; both toast
 * commands use SkipStrategy and leave nothing behind.
 */
package com.tordaria.zabava.v4.ui.purchases.info.view

import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

import ru.rt.video.app.utils.AddToEndSingleTagStrategy

/**
 * Each call is registered with mViewCommands before it is forwarded, so views attached later can
 * be replayed according to each command's strategy.
 */
class `PurchaseInfoView$$State` : MvpViewState<PurchaseInfoView>(), PurchaseInfoView {

    override fun showInfoToast(message: CharSequence) {
        val command = ShowInfoToastCommand(message)
        mViewCommands.beforeApply(command)
        // With no attached view, the command has still gone through beforeApply, but afterApply is
        // skipped.
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showInfoToast(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * data is typed Any, so views get exactly what the presenter passed, with no conversion. On
     * replay the command hands over the same reference again.
     */
    override fun showPurchaseInfoData(data: Any) {
        val command = ShowPurchaseInfoDataCommand(data)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showPurchaseInfoData(data)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This command and HideProgressCommand share one tag, so what replay keeps for them is decided
     * by AddToEndSingleTagStrategy from that tag, not from the method.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showProgress()
        }

        mViewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.hideProgress()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * With SkipStrategy, toasts are not kept for replay, so a toast raised with no view attached
     * is lost.
     */
    inner class ShowErrorToastCommand(val message: CharSequence) : ViewCommand<PurchaseInfoView>("showErrorToast", SkipStrategy::class.java) {
        override fun apply(view: PurchaseInfoView) = view.showErrorToast(message)
    }

    inner class ShowInfoToastCommand(val message: CharSequence) : ViewCommand<PurchaseInfoView>("showInfoToast", SkipStrategy::class.java) {
        override fun apply(view: PurchaseInfoView) = view.showInfoToast(message)
    }

    /**
     * AddToEndSingleStrategy keeps only the latest purchase data for replay to a re-attached view.
     */
    inner class ShowPurchaseInfoDataCommand(val data: Any) : ViewCommand<PurchaseInfoView>("showPurchaseInfoData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PurchaseInfoView) = view.showPurchaseInfoData(data)
    }

    /**
     * Show and hide both use the tag "PROGRESS_TAG" rather than their method names, so the tag
     * strategy treats them as a single progress entry.
     */
    inner class ShowProgressCommand : ViewCommand<PurchaseInfoView>("PROGRESS_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: PurchaseInfoView) {
            view.showProgress()
        }
    }

    inner class HideProgressCommand : ViewCommand<PurchaseInfoView>("PROGRESS_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: PurchaseInfoView) {
            view.hideProgress()
        }
    }

    /**
     * With SkipStrategy, beforeApply and afterApply leave the queue as it was, so this error
     * reaches only views attached right now.
     */
    override fun showErrorToast(message: CharSequence) {
        val command = ShowErrorToastCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showErrorToast(message)
        }

        mViewCommands.afterApply(command)
    }
}
