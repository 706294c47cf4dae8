/*
 * Records IQaView calls as commands in the shared viewCommands queue and forwards each call to
 * every attached view. The strategies differ by method, so replay on reattach is uneven. The
 * switcher and request-body settings are delivered once and then dropped, the server-URL flag and
 * the banner limit keep their latest value, and every toast is kept and shown again.
 */
package com.tordaria.zabava.v4.ui.qa.qa.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.hasNotView
import com.arellomobile.mvp.viewstate.viewCommands
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `IQaView$$State` : MvpViewState<IQaView>(), IQaView {

    /**
     * OneExecutionStateStrategy holds the command until one delivery, then afterApply removes it.
     * A view that reattaches after that does not get the switcher state again.
     */
    override fun setSwitcherCheckedState(id: Int) {
        val command = SetSwitcherCheckedStateCommand(id)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.setSwitcherCheckedState(id) }
        viewCommands.afterApply(command)
    }

    inner class SetSwitcherCheckedStateCommand(val id: Int) : ViewCommand<IQaView>("setSwitcherCheckedState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IQaView) = view.setSwitcherCheckedState(id)
    }

    /**
     * Only the latest enabled flag is kept. For example, false then true replays just true.
     */
    override fun setCustomServerUrlViewEnabledState(enabled: Boolean) {
        val command = SetCustomServerUrlViewEnabledStateCommand(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.setCustomServerUrlViewEnabledState(enabled) }
        viewCommands.afterApply(command)
    }

    inner class SetCustomServerUrlViewEnabledStateCommand(val enabled: Boolean) : ViewCommand<IQaView>("setCustomServerUrlViewEnabledState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IQaView) = view.setCustomServerUrlViewEnabledState(enabled)
    }

    /**
     * Same once-only delivery as the switcher: queued while no view is attached, removed after the
     * first delivery.
     */
    override fun setLogHttpRequestBodyState(enabled: Boolean) {
        val command = SetLogHttpRequestBodyStateCommand(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.setLogHttpRequestBodyState(enabled) }
        viewCommands.afterApply(command)
    }

    inner class SetLogHttpRequestBodyStateCommand(val enabled: Boolean) : ViewCommand<IQaView>("setLogHttpRequestBodyState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IQaView) = view.setLogHttpRequestBodyState(enabled)
    }

    /**
     * Only the newest limit is kept. For example, calls with 3 then 5 replay only 5.
     */
    override fun showLargeBannersLimit(limit: Int) {
        val command = ShowLargeBannersLimitCommand(limit)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showLargeBannersLimit(limit) }
        viewCommands.afterApply(command)
    }

    inner class ShowLargeBannersLimitCommand(val limit: Int) : ViewCommand<IQaView>("showLargeBannersLimit", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IQaView) = view.showLargeBannersLimit(limit)
    }

    /**
     * AddToEndStrategy keeps every error toast, and afterApply removes none. For example, two
     * errors followed by a reattach show both toasts again, in order.
     */
    override fun showErrorToast(message: CharSequence) {
        val command = ShowErrorToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showErrorToast(message) }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorToastCommand(val message: CharSequence) : ViewCommand<IQaView>("showErrorToast", AddToEndStrategy::class.java) {
        override fun apply(view: IQaView) = view.showErrorToast(message)
    }

    /**
     * Same as the error toast: every info toast is kept and replayed on each reattach.
     */
    override fun showInfoToast(message: CharSequence) {
        val command = ShowInfoToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showInfoToast(message) }
        viewCommands.afterApply(command)
    }

    inner class ShowInfoToastCommand(val message: CharSequence) : ViewCommand<IQaView>("showInfoToast", AddToEndStrategy::class.java) {
        override fun apply(view: IQaView) = view.showInfoToast(message)
    }
}
