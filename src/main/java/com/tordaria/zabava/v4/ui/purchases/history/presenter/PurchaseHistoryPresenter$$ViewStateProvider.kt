/*
 * Links PurchaseHistoryPresenter to IPurchaseHistoryView$$State, the object that records its view
 * calls. Moxy takes the state from here when it sets the presenter up, so each presenter holds its
 * own queue.
 */
package com.tordaria.zabava.v4.ui.purchases.history.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.ui.purchases.history.view.`IPurchaseHistoryView$$State`

/**
 * Gives Moxy a new `IPurchaseHistoryView$$State` on every call.
 */
class `PurchaseHistoryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IPurchaseHistoryView$$State`()
    }
}
