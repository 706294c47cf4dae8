/*
 * Stands between the media view presenter and its IMediaView views, turning each call into a
 * ViewCommand. Every method follows the same path: build the command, register it with
 * mViewCommands.beforeApply, forward the call to each view in mViews, then finish with afterApply.
 * mViews and mViewCommands come from MvpViewState and are shared by all methods. The strategy on
 * each command decides what a view attached later replays. Loaded data replaces everything stored,
 * progress, error and purchase-button commands are grouped by tag, and toasts are never kept.
 */
package com.tordaria.zabava.v4.ui.mediaview.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.tordaria.zabava.v4.ui.mediaview.presenter.MediaViewPresenter.MediaViewWithData
import ru.rt.video.app.networkdata.data.PurchaseOption
import ru.rt.video.app.networkdata.data.mediaview.MediaBlock
import ru.rt.video.app.utils.AddToEndSingleTagStrategy

// Forwards each call to the attached views and keeps it as a command for views attached later.
class `IMediaView$$State` : MvpViewState<IMediaView>(), IMediaView {
    /**
     * block may be null. It goes unchanged into the command and to every view, so a view attached
     * later and replayed from the command receives the same null.
     */
    override fun showLoadedData(block: MediaBlock?, data: MediaViewWithData) {
        val command = ShowLoadedDataCommand(block, data)
        // Recorded before the no-view check, so a call made while detached can still reach a view
        // attached later, as its strategy allows.
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: IMediaView in mViews) {
            view.showLoadedData(block, data)
        }

        // Skipped when no view is attached, because the early return above leaves the loop and
        // this step.
        mViewCommands.afterApply(command)
    }

    /**
     * The message lives only in the stored ERROR-tagged command. A later showLoadedData drops it,
     * because that command's SingleStateStrategy clears everything stored before it.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: IMediaView in mViews) {
            view.showError(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * beforeApply runs even with no view attached, so the tag strategy can keep this hide for a
     * view attached later.
     */
    override fun hideError() {
        val command = HideErrorCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: IMediaView in mViews) {
            view.hideError()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * With no view attached the toast is lost: beforeApply keeps nothing for a SkipStrategy
     * command, and the early return skips the loop.
     */
    override fun showInfoToast(message: CharSequence) {
        val command = ShowInfoToastCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: IMediaView in mViews) {
            view.showInfoToast(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This command and hideProgress's command carry no fields, so what a later view sees depends
     * only on which of them the PROGRESS_TAG strategy keeps.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: IMediaView in mViews) {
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

        for (view: IMediaView in mViews) {
            view.hideProgress()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Same path as showInfoToast: a view attached after this call never shows the message.
     */
    override fun showErrorToast(message: CharSequence) {
        val command = ShowErrorToastCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: IMediaView in mViews) {
            view.showErrorToast(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowProgressOnPurchaseButtonsCommand, whose apply calls setPrimaryOption, so a
     * replay repeats this call with the purchaseOption captured here.
     */
    override fun setPrimaryOption(purchaseOption: PurchaseOption) {
        val command = ShowProgressOnPurchaseButtonsCommand(purchaseOption)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: IMediaView in mViews) {
            view.setPrimaryOption(purchaseOption)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Mirrors setPrimaryOption through HideProgressOnPurchaseButtonsCommand, whose apply calls
     * setSecondaryOption with the captured option.
     */
    override fun setSecondaryOption(purchaseOption: PurchaseOption) {
        val command = HideProgressOnPurchaseButtonsCommand(purchaseOption)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: IMediaView in mViews) {
            view.setSecondaryOption(purchaseOption)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Shares PURCHASE_BUTTONS_TAG with the hide command, so the tag-based strategy handles the
     * pair together whatever purchaseOption each carries.
     */
    inner class ShowProgressOnPurchaseButtonsCommand internal constructor(val purchaseOption: PurchaseOption) : ViewCommand<IMediaView>("PURCHASE_BUTTONS_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IMediaView) {
            view.setPrimaryOption(purchaseOption)
        }
    }

    inner class HideProgressOnPurchaseButtonsCommand internal constructor(val purchaseOption: PurchaseOption) : ViewCommand<IMediaView>("PURCHASE_BUTTONS_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IMediaView) {
            view.setSecondaryOption(purchaseOption)
        }
    }

    /**
     * Shares PROGRESS_TAG with HideProgressCommand, so show and hide of progress are handled as
     * one tag.
     */
    inner class ShowProgressCommand internal constructor() : ViewCommand<IMediaView>("PROGRESS_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IMediaView) {
            view.showProgress()
        }
    }

    /**
     * Carries no data; replay just calls hideProgress.
     */
    inner class HideProgressCommand internal constructor() : ViewCommand<IMediaView>("PROGRESS_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IMediaView) {
            view.hideProgress()
        }
    }

    /**
     * SkipStrategy never stores the command, so a toast reaches only views attached at call time
     * and is never replayed.
     */
    inner class ShowErrorToastCommand internal constructor(val message: CharSequence) : ViewCommand<IMediaView>("showErrorToast", SkipStrategy::class.java) {
        override fun apply(view: IMediaView) {
            view.showErrorToast(message)
        }
    }

    inner class ShowInfoToastCommand internal constructor(val message: CharSequence) : ViewCommand<IMediaView>("showInfoToast", SkipStrategy::class.java) {
        override fun apply(view: IMediaView) {
            view.showInfoToast(message)
        }
    }

    /**
     * Shares the ERROR tag with ShowErrorCommand, so showing and hiding the error are handled as
     * one tag.
     */
    inner class HideErrorCommand internal constructor() : ViewCommand<IMediaView>("ERROR", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IMediaView) {
            view.hideError()
        }
    }

    /**
     * Keeps the message, so a replay shows the same text to the newly attached view.
     */
    inner class ShowErrorCommand internal constructor(val message: String) : ViewCommand<IMediaView>("ERROR", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: IMediaView) {
            view.showError(message)
        }
    }

    /**
     * SingleStateStrategy drops every stored command and keeps only this one, so a new attach sees
     * the data without earlier progress or error commands.
     */
    inner class ShowLoadedDataCommand internal constructor(val block: MediaBlock?, val data: MediaViewWithData) : ViewCommand<IMediaView>("showLoadedData", SingleStateStrategy::class.java) {
        override fun apply(view: IMediaView) {
            view.showLoadedData(block, data)
        }
    }
}
