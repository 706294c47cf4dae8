/*
 * Returns a new IApiLogsView$$State on every call, so each ApiLogsPresenter gets its own command
 * queue and list of attached views.
 */
package com.tordaria.zabava.v4.ui.qa.apilogs.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.ui.qa.apilogs.view.`IApiLogsView$$State`

class `ApiLogsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IApiLogsView$$State`()
}
