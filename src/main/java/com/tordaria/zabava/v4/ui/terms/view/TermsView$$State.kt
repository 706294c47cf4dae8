/*
 * Stands between TermsPresenter and its TermsView views. Each method makes a command, records it
 * with beforeApply and returns early when no view is attached; otherwise it calls the method on
 * every attached view, then calls afterApply. Each command's strategy decides what is kept for
 * replay. The agreement uses SingleStateStrategy, progress and error commands use
 * AddToEndSingleTagStrategy with shared tags, and toasts use SkipStrategy. The mViewCommands queue
 * and the mViews set are the state shared by all methods.
 */
package com.tordaria.zabava.v4.ui.terms.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import ru.rt.video.app.utils.AddToEndSingleTagStrategy

/**
 * Records each command before delivering it, so views attaching later get the queue replayed
 * according to each command's strategy.
 */
class `TermsView$$State` : MvpViewState<TermsView>(), TermsView {

    override fun showAgreement(text: String) {
        @Suppress("LeakingThis")
        val currentViewCommands = ShowAgreementCommand(text)
        // Recorded before the view check: with no view attached, a command its strategy keeps is
        // replayed on the next attach.
        mViewCommands.beforeApply(currentViewCommands)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showAgreement(text)
        }
        // Lets the strategy drop or keep the command after delivery.
        mViewCommands.afterApply(currentViewCommands)
    }

    /**
     * SingleStateStrategy clears the queue before adding this command, so once the agreement
     * arrives only it is replayed, not earlier progress or error commands.
     */
    inner class ShowAgreementCommand internal constructor(val text: String) : ViewCommand<TermsView>("showAgreement", SingleStateStrategy::class.java) {

        /**
         * apply replays the agreement on a view that attaches later; the live path calls
         * showAgreement on each view directly.
         */
        override fun apply(view: TermsView) {
            view.showAgreement(text)
        }
    }

    override fun hideError() {
        @Suppress("LeakingThis")
        val currentViewCommand = HideErrorCommand()
        mViewCommands.beforeApply(currentViewCommand)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.hideError()
        }
        mViewCommands.afterApply(currentViewCommand)
    }

    /**
     * Shares the error tag with ShowErrorCommand, so the tag strategy can let a hide stand in for
     * the recorded show.
     */
    inner class HideErrorCommand internal constructor() : ViewCommand<TermsView>("ERROR", AddToEndSingleTagStrategy::class.java) {

        override fun apply(view: TermsView) {
            view.hideError()
        }
    }

    /**
     * Whether a progress command survives for a later view is up to AddToEndSingleTagStrategy.
     * This method only records the command and delivers it to the views present now.
     */
    override fun showProgress() {
        @Suppress("LeakingThis")
        val currentViewCommand = ShowProgressCommand()
        mViewCommands.beforeApply(currentViewCommand)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showProgress()
        }
        mViewCommands.afterApply(currentViewCommand)
    }

    /**
     * Show and hide progress share TAG_PROGRESS, so they occupy one slot; for example, show then
     * hide should replay only hide.
     */
    inner class ShowProgressCommand internal constructor() : ViewCommand<TermsView>(TermsView.TAG_PROGRESS, AddToEndSingleTagStrategy::class.java) {

        override fun apply(view: TermsView) {
            view.showProgress()
        }
    }

    override fun hideProgress() {
        @Suppress("LeakingThis")
        val currentViewCommand = HideProgressCommand()
        mViewCommands.beforeApply(currentViewCommand)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.hideProgress()
        }
        mViewCommands.afterApply(currentViewCommand)
    }

    /**
     * Carries TermsView.TAG_PROGRESS like ShowProgressCommand, so the two differ only in the
     * method they replay.
     */
    inner class HideProgressCommand internal constructor() : ViewCommand<TermsView>(TermsView.TAG_PROGRESS, AddToEndSingleTagStrategy::class.java) {

        override fun apply(view: TermsView) {
            view.hideProgress()
        }
    }

    /**
     * A null message is passed on unchanged, both to the current views and to the stored command.
     */
    override fun showError(message: CharSequence?) {
        @Suppress("LeakingThis")
        val currentViewCommand = ShowErrorCommand(message)
        mViewCommands.beforeApply(currentViewCommand)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showError(message)
        }
        mViewCommands.afterApply(currentViewCommand)
    }

    /**
     * HideErrorCommand is tagged with a string literal, not this constant. The two commands share
     * a tag only while TermsView.TAG_ERROR equals that literal.
     */
    inner class ShowErrorCommand internal constructor(val message: CharSequence?) : ViewCommand<TermsView>(TermsView.TAG_ERROR, AddToEndSingleTagStrategy::class.java) {

        override fun apply(view: TermsView) {
            view.showError(message)
        }
    }

    /**
     * Reaches only the views attached when it is called.
     */
    override fun showErrorToast(message: CharSequence) {
        @Suppress("LeakingThis")
        val currentViewCommand = ShowErrorToastCommand(message)
        mViewCommands.beforeApply(currentViewCommand)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showErrorToast(message)
        }
        mViewCommands.afterApply(currentViewCommand)
    }

    /**
     * SkipStrategy stores nothing: a toast issued while no view is attached is lost and is never
     * replayed.
     */
    inner class ShowErrorToastCommand internal constructor(val message: CharSequence) : ViewCommand<TermsView>("showErrorToast", SkipStrategy::class.java) {

        override fun apply(view: TermsView) {
            view.showErrorToast(message)
        }
    }

    override fun showInfoToast(message: CharSequence) {
        @Suppress("LeakingThis")
        val currentViewCommand = ShowInfoToastCommand(message)
        mViewCommands.beforeApply(currentViewCommand)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showInfoToast(message)
        }
        mViewCommands.afterApply(currentViewCommand)
    }

    /**
     * Same skip rule as ShowErrorToastCommand: an info toast reaches only the views attached when
     * it is sent.
     */
    inner class ShowInfoToastCommand internal constructor(val message: CharSequence) : ViewCommand<TermsView>("showInfoToast", SkipStrategy::class.java) {

        override fun apply(view: TermsView) {
            view.showInfoToast(message)
        }
    }
}
