package com.tordaria.zabava.v4.ui.purchases.history.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.ui.purchases.history.view.IPurchaseHistoryViewState

/**
 * Gives Moxy a new IPurchaseHistoryViewState on every call.
 */
class PurchaseHistoryPresenterViewStateProvider : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return IPurchaseHistoryViewState()
    }
}
