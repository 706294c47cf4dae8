/*
 * Declares what the presenter can ask of the PIN dialog. Each method carries the Moxy strategy
 * that decides whether the call is kept and replayed to a view that attaches later, and the toast
 * and progress calls come from the inherited interfaces.
 */
package com.tordaria.zabava.v4.ui.profiles.pin.view

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import ru.rt.video.app.common.ui.moxy.BaseMvpView
import ru.rt.video.app.common.ui.moxy.MvpProgressView
import ru.rt.video.app.networkdata.data.AccountSettings
import ru.rt.video.app.utils.AddToEndSingleTagStrategy

interface ProfilePinView : MvpView, BaseMvpView, MvpProgressView {

    /**
     * One-execution: kept until a view has run it once, then dropped, so a reattached view does
     * not open the reset screen again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showResetPinScreen(accountSettings: AccountSettings)

    /**
     * Skip: dropped when no view is attached and never replayed.
     */
    @StateStrategyType(SkipStrategy::class)
    fun closeFragment()

    @StateStrategyType(SkipStrategy::class)
    fun cleanInputField()

    /**
     * Single-state: this call replaces every queued command, so a reattached view sees only it.
     */
    @StateStrategyType(SingleStateStrategy::class)
    fun onPinChangeSuccess()

    @StateStrategyType(SingleStateStrategy::class)
    fun setTitle(title: String)

    /**
     * Tagged "ERROR", the same name ShowErrorCommand uses.
     */
    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "ERROR")
    fun showError(message: String)

    companion object

}
