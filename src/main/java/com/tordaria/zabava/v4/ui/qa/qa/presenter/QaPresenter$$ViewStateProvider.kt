/*
 * Returns a new IQaView$$State on every call, so each QaPresenter gets its own command queue and
 * list of attached views.
 */
package com.tordaria.zabava.v4.ui.qa.qa.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.ui.qa.qa.view.`IQaView$$State`

class `QaPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IQaView$$State`()
}
