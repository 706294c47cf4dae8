/*
 * Supplies Moxy with a new TestBillingView state object, which queues view commands for the test
 * billing presenter.
 */
package com.tordaria.zabava.v4.ui.qa.billing.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.ui.qa.billing.view.`TestBillingView$$State`

class `TestBillingPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `TestBillingView$$State`()

}
