/*
 * Supplies Moxy with the view state for the purchase options presenter, building a new
 * IPurchaseOptionsView$$State on each getViewState call.
 */
package com.tordaria.zabava.v4.ui.purchase.options.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.ui.purchase.options.view.`IPurchaseOptionsView$$State`

open class `PurchaseOptionsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override final fun getViewState(): MvpViewState<out MvpView> = `IPurchaseOptionsView$$State`()
}
