/*
 * Moxy view state for AgeLevelView that records each call as a command so it can be replayed to
 * views that attach later. Every method follows the same order: build the command, let beforeApply
 * apply its strategy to the stored queue, return if no view is attached, call each attached view,
 * then call afterApply. The strategies decide what survives. AddToEndSingleStrategy keeps only the
 * latest switch state, and SingleStateStrategy clears the queue and keeps only the latest item
 * list. SkipStrategy stores nothing, so a toast is lost when no view is attached. Show and hide
 * progress share the tag "PROGRESS_TAG" under AddToEndSingleTagStrategy.
 */
package com.tordaria.zabava.v4.ui.profiles.agelevel.view

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import ru.rt.video.app.recycler.uiitem.AgeLevelItem
import ru.rt.video.app.utils.AddToEndSingleTagStrategy

class `AgeLevelView$$State` : MvpViewState<AgeLevelView>(), AgeLevelView {

    override fun setPinSwitchState(enabled: Boolean) {
        val command = SetPinSwitchStateCommand(enabled)
        // The command is queued first, so even with no view attached it is replayed once a view
        // attaches.
        mViewCommands.beforeApply(command)
        // When no view is attached, the method returns before afterApply runs.
        if (this.hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setPinSwitchState(enabled)
        }
        // Lets the strategy update the stored queue after the call has reached every attached
        // view.
        mViewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        mViewCommands.beforeApply(command)
        if (this.hasNotView()) {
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
        if (this.hasNotView()) {
            return
        }
        for (view in mViews) {
            view.hideProgress()
        }
        mViewCommands.afterApply(command)
    }

    override fun showErrorToast(message: CharSequence) {
        val command = ShowErrorToastCommand(message)
        mViewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showErrorToast(message)
        }
        mViewCommands.afterApply(command)
    }

    override fun showInfoToast(message: CharSequence) {
        val command = ShowInfoToastCommand(message)
        mViewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showInfoToast(message)
        }
        mViewCommands.afterApply(command)
    }

    override fun showAgeLevelItems(ageLevels: List<AgeLevelItem>) {
        // Because of SingleStateStrategy, storing this command drops every earlier command. For
        // example, a queued setPinSwitchState(true) or showProgress is no longer replayed; only
        // the item list is.
        val command = ShowAgeLevelItemsCommand(ageLevels)
        mViewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (v in this.mViews) {
            v.showAgeLevelItems(ageLevels)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetPinSwitchStateCommand(val enabled: Boolean) : ViewCommand<AgeLevelView>("setPinSwitchState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: AgeLevelView) {
            view.setPinSwitchState(enabled)
        }
    }

    /**
     * Replaying this command calls showAgeLevelItems again, which scrolls the list back to the
     * selected item.
     */
    inner class ShowAgeLevelItemsCommand(val ageLevels: List<AgeLevelItem>) : ViewCommand<AgeLevelView>("showAgeLevelItems", SingleStateStrategy::class.java) {

        override fun apply(view: AgeLevelView) {
            view.showAgeLevelItems(ageLevels)
        }
    }

    inner class ShowInfoToastCommand(val message: CharSequence) : ViewCommand<AgeLevelView>("showInfoToast", SkipStrategy::class.java) {

        override fun apply(view: AgeLevelView) {
            view.showInfoToast(message)
        }
    }

    /**
     * Uses the same tag as ShowProgressCommand, so the two share one tag under
     * AddToEndSingleTagStrategy.
     */
    inner class HideProgressCommand : ViewCommand<AgeLevelView>("PROGRESS_TAG", AddToEndSingleTagStrategy::class.java) {

        override fun apply(view: AgeLevelView) {
            view.hideProgress()
        }
    }

    inner class ShowProgressCommand : ViewCommand<AgeLevelView>("PROGRESS_TAG", AddToEndSingleTagStrategy::class.java) {

        override fun apply(view: AgeLevelView) {
            view.showProgress()
        }
    }

    /**
     * SkipStrategy means an error toast raised while no view is attached is never shown.
     */
    inner class ShowErrorToastCommand(val message: CharSequence) : ViewCommand<AgeLevelView>("showErrorToast", SkipStrategy::class.java) {

        override fun apply(view: AgeLevelView) {
            view.showErrorToast(message)
        }
    }

}
