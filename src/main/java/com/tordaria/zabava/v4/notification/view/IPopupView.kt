/*
 * Declares one dismiss command; with the one-execution strategy Moxy delivers it once and does not
 * replay it.
 */
package com.tordaria.zabava.v4.notification.view

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface IPopupView : MvpView {
    fun dismiss()
}
