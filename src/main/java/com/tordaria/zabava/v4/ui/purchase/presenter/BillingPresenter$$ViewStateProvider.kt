/*
 * Returns a new BillingView$$State on every call, so each presenter that asks gets its own command
 * queue and view list.
 */
package com.tordaria.zabava.v4.ui.purchase.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.ui.purchase.view.`BillingView$$State`

class `BillingPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `BillingView$$State`()
}
