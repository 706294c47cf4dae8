/*
 * Extends the purchase-buttons view contract with close, which is appended to the command queue
 * and replayed to views that attach later.
 */
package com.tordaria.zabava.v4.ui.purchase.options.view

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.tordaria.zabava.v4.ui.common.moxy.IPurchaseButtonsView

interface IPurchaseOptionsView : MvpView, IPurchaseButtonsView {
    @StateStrategyType(AddToEndStrategy::class)
    fun close()
}
