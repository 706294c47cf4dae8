/*
 * Lists what a presenter can ask the billing screen to do, each tagged with how the view state
 * keeps it. showAddGoogleAccount and showError reach only views attached at the time, while the
 * rest wait for a view and run once.
 */
package com.tordaria.zabava.v4.ui.purchase.view

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface BillingView: MvpView {

    @StateStrategyType(value = SkipStrategy::class)
    fun showAddGoogleAccount()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showPinCodeFragment()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun closeSelf()

    @StateStrategyType(value = SkipStrategy::class)
    fun showError(errorMessage: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showDialog(message: String)
}
