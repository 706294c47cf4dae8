/*
 * Records each ActivatePromoCodeView call as a command and forwards it to the attached views, so
 * the calls can be replayed to a view that attaches later. Every interface method follows the same
 * steps. It builds a command holding its arguments and lets mViewCommands place it in the queue by
 * its strategy through beforeApply. If no view is attached it stops there; otherwise it calls the
 * method on each view in mViews and then calls afterApply. Each command's apply method repeats the
 * same call on a single view when the queue is replayed.
 */
package com.tordaria.zabava.v4.ui.settings.promo.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

import ru.rt.video.app.utils.AddToEndSingleTagStrategy

class `ActivatePromoCodeView$$State` : MvpViewState<ActivatePromoCodeView>(), ActivatePromoCodeView {

    /**
     * Carries the tag showActivate with AddToEndStrategy, under which each call is appended to the
     * queue rather than replacing an earlier one.
     */
    inner class ShowActivateCommand : ViewCommand<ActivatePromoCodeView>(
            "showActivate", AddToEndStrategy::class.java
    ) {
        override fun apply(view: ActivatePromoCodeView) { view.showActivate() }
    }

    override fun showActivate() {
        val command = ShowActivateCommand()
        mViewCommands.beforeApply(command)
        // With no view attached the command stays in the queue from beforeApply and is replayed on
        // attach; returning here also skips afterApply.
        if (hasNotView()) return
        for (view in mViews) { view.showActivate() }
        mViewCommands.afterApply(command)
    }

    inner class OnPromoCodeSuccessCommand : ViewCommand<ActivatePromoCodeView>(
            "onPromoCodeSuccess", AddToEndStrategy::class.java
    ) {
        override fun apply(view: ActivatePromoCodeView) { view.onPromoCodeSuccess() }
    }

    override fun onPromoCodeSuccess() {
        val command = OnPromoCodeSuccessCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) { view.onPromoCodeSuccess() }
        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the flag inside the command so a replay restores the same enabled state; every toggle
     * is queued, so replay runs them in call order and the last one decides the button.
     */
    inner class EnableSubmitButtonCommand(val enableBtn: Boolean) : ViewCommand<ActivatePromoCodeView>(
            "enableSubmitButton", AddToEndStrategy::class.java
    ) {
        override fun apply(view: ActivatePromoCodeView) { view.enableSubmitButton(enableBtn) }
    }

    override fun enableSubmitButton(enableBtn: Boolean) {
        val command = EnableSubmitButtonCommand(enableBtn)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) { view.enableSubmitButton(enableBtn) }
        mViewCommands.afterApply(command)
    }

    /**
     * Shares the tag PROGRESS_TAG and its strategy with HideProgressCommand, so the strategy
     * handles showing and hiding progress as one tagged group rather than as two unrelated
     * commands.
     */
    inner class ShowProgressCommand : ViewCommand<ActivatePromoCodeView>(
            "PROGRESS_TAG", AddToEndSingleTagStrategy::class.java
    ) {
        override fun apply(view: ActivatePromoCodeView) { view.showProgress() }
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) { view.showProgress() }
        mViewCommands.afterApply(command)
    }

    inner class HideProgressCommand : ViewCommand<ActivatePromoCodeView>(
            "PROGRESS_TAG", AddToEndSingleTagStrategy::class.java
    ) {
        override fun apply(view: ActivatePromoCodeView) { view.hideProgress() }
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) { view.hideProgress() }
        mViewCommands.afterApply(command)
    }

    /**
     * The message is held in the command, so a replayed error shows the same text as the original
     * call.
     */
    inner class ShowErrorCommand(val errorMsg: String) : ViewCommand<ActivatePromoCodeView>(
            "showError", AddToEndStrategy::class.java
    ) {
        override fun apply(view: ActivatePromoCodeView) { view.showError(errorMsg) }
    }

    override fun showError(errorMsg: String) {
        val command = ShowErrorCommand(errorMsg)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) { view.showError(errorMsg) }
        mViewCommands.afterApply(command)
    }

    /**
     * textTimer arrives already formatted; each update adds one more command to the queue.
     */
    inner class ShowTimerCommand(val textTimer: String) : ViewCommand<ActivatePromoCodeView>(
            "showTimer", AddToEndStrategy::class.java
    ) {
        override fun apply(view: ActivatePromoCodeView) { view.showTimer(textTimer) }
    }

    override fun showTimer(textTimer: String) {
        val command = ShowTimerCommand(textTimer)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) { view.showTimer(textTimer) }
        mViewCommands.afterApply(command)
    }
}
