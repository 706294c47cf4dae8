/*
 * Buffers MediaPositionsView calls as commands whose strategies decide what survives for views
 * that attach later. Toasts use SkipStrategy and are never stored; showClearHistoryDialog and
 * disableClearButton run once and are then dropped; showTabs clears every other stored command;
 * selectTab keeps only its latest call; progress and error commands share tags. Each method
 * records its command, returns if no view is attached, and otherwise calls every view and then
 * afterApply.
 */
package com.tordaria.zabava.v4.ui.mediapositions.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import ru.rt.video.app.networkdata.data.MediaPositionDictionaryItem
import ru.rt.video.app.utils.AddToEndSingleTagStrategy

/**
 * Buffers view calls: each command goes through its strategy, reaches every attached view, and
 * stays queued for replay when a view attaches later.
 */
class `MediaPositionsView$$State` : MvpViewState<MediaPositionsView>(), MediaPositionsView {
    /**
     * Show error toast
     * @param message - Error message
     */
    inner class ShowErrorToastCommand(val message: CharSequence)
        : ViewCommand<MediaPositionsView>("showErrorToast", SkipStrategy::class.java) {
        override fun apply(view: MediaPositionsView) {
            view.showErrorToast(message)
        }
    }

    /**
     * Show info toast
     * @param message - Info message
     */
    inner class ShowInfoToastCommand(val message: CharSequence)
        : ViewCommand<MediaPositionsView>("showInfoToast", SkipStrategy::class.java) {
        override fun apply(view: MediaPositionsView) {
            view.showInfoToast(message)
        }
    }

    override fun showInfoToast(message: CharSequence) {
        val showInfoToastCommand = ShowInfoToastCommand(message)
        // beforeApply runs before the view check so the strategy queues the command even with no
        // view attached.
        mViewCommands.beforeApply(showInfoToastCommand)

        // With no view, the command waits in the queue and afterApply is skipped because nothing
        // was applied.
        if (hasNotView()) {
            return
        }

        // Views are called in attach order; an exception from one skips the rest and afterApply.
        mViews.forEach { it.showInfoToast(message) }

        // Lets the strategy drop commands that must not be replayed, such as one-shot ones.
        mViewCommands.afterApply(showInfoToastCommand)
    }

    /**
     * The field is tabs though the method's parameter is dictionaryItems; both hold the same list
     * reference, not a copy.
     */
    inner class ShowTabsCommand(val tabs: List<MediaPositionDictionaryItem>) : ViewCommand<MediaPositionsView>("showTabs", SingleStateStrategy::class.java) {
        override fun apply(view: MediaPositionsView) {
            view.showTabs(tabs)
        }
    }

    /**
     * SingleStateStrategy empties the queue first: with ShowProgress and SelectTab(2) stored, only
     * ShowTabs remains, so a view attached later gets the tabs but no selection or progress unless
     * those calls come after.
     */
    override fun showTabs(dictionaryItems: List<MediaPositionDictionaryItem>) {
        val command = ShowTabsCommand(dictionaryItems)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showTabs(dictionaryItems) }

        // SingleStateStrategy does nothing more in afterApply, so ShowTabs stays as the queue's
        // first entry.
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot: once applied to a view, it is removed from the queue.
     */
    inner class ShowClearHistoryDialogCommand
        : ViewCommand<MediaPositionsView>("showClearHistoryDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MediaPositionsView) {
            view.showClearHistoryDialog()
        }
    }

    /**
     * If no view is attached, the dialog waits in the queue and opens once on the next view to
     * attach.
     */
    override fun showClearHistoryDialog() {
        val showClearHistoryDialogCommand = ShowClearHistoryDialogCommand()
        mViewCommands.beforeApply(showClearHistoryDialogCommand)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showClearHistoryDialog() }

        mViewCommands.afterApply(showClearHistoryDialogCommand)
    }

    /**
     * Show and hide progress share the PROGRESS_TAG command tag, so the tag strategy handles them
     * together.
     */
    inner class ShowProgressCommand : ViewCommand<MediaPositionsView>("PROGRESS_TAG", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: MediaPositionsView) {
            view.showProgress()
        }
    }

    inner class HideProgressCommand : ViewCommand<MediaPositionsView>("PROGRESS_TAG", AddToEndSingleTagStrategy::class.java) {
        /**
         * If the tag strategy keeps this command, replay calls hideProgress on a newly attached
         * view even if it never showed progress.
         */
        override fun apply(view: MediaPositionsView) {
            view.hideProgress()
        }
    }

    /**
     * A second call while progress is showing still records a new command; the view decides
     * whether it has any effect.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showProgress() }

        mViewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.hideProgress() }

        mViewCommands.afterApply(command)
    }

    /**
     * After the button is disabled on the attached views the command is dropped, so a view created
     * later does not get it disabled unless disableClearButton is called again.
     */
    inner class DisableClearButtonCommand : ViewCommand<MediaPositionsView>("disableClearButton", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MediaPositionsView) {
            view.disableClearButton()
        }
    }

    override fun disableClearButton() {
        val disableClearButtonCommand = DisableClearButtonCommand()
        mViewCommands.beforeApply(disableClearButtonCommand)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.disableClearButton() }

        mViewCommands.afterApply(disableClearButtonCommand)
    }

    /**
     * Shares ERROR_TAG with ShowErrorCommand, so showing and hiding an error are grouped under one
     * tag.
     */
    inner class HideErrorCommand : ViewCommand<MediaPositionsView>(MediaPositionsView.ERROR_TAG, AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: MediaPositionsView) {
            view.hideError()
        }
    }

    override fun hideError() {
        val command = HideErrorCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        // Sent to views even when no error is showing, so a view must accept a hide with no show
        // before it.
        mViews.forEach { it.hideError() }

        mViewCommands.afterApply(command)
    }

    /**
     * Like info toasts, error toasts reach only the views attached right now.
     */
    override fun showErrorToast(message: CharSequence) {
        val command = ShowErrorToastCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showErrorToast(message) }

        mViewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val message: CharSequence) : ViewCommand<MediaPositionsView>(MediaPositionsView.ERROR_TAG, AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: MediaPositionsView) {
            view.showError(message)
        }
    }

    /**
     * The message is stored with the command, so if the tag strategy keeps it, replay shows the
     * same text again.
     */
    override fun showError(message: CharSequence) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showError(message) }

        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest selection is kept for replay; earlier selectTab commands are removed.
     */
    inner class SelectTabCommand(val tabIndex: Int) : ViewCommand<MediaPositionsView>("selectTab", AddToEndSingleStrategy::class.java) {
        /**
         * Replays the stored index as it is, with no range check here, so the view must cope with
         * an index its tabs no longer have, such as 3 after showTabs sent two tabs.
         */
        override fun apply(view: MediaPositionsView) {
            view.selectTab(tabIndex)
        }
    }

    /**
     * A call with views attached reaches them now and also replaces any earlier SelectTabCommand
     * in the queue.
     */
    override fun selectTab(tabIndex: Int) {
        val command = SelectTabCommand(tabIndex)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.selectTab(tabIndex) }

        mViewCommands.afterApply(command)
    }
}
