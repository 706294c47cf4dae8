/*
 * Returns a new PurchaseInfoView$$State on every call, so each PurchaseInfoPresenter gets its own
 * command queue and list of attached views.
 */
package com.tordaria.zabava.v4.ui.purchases.info.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.ui.purchases.info.view.`PurchaseInfoView$$State`

class `PurchaseInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `PurchaseInfoView$$State`()
}
