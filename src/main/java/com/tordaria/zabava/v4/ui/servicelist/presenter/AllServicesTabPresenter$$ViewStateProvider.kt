/*
 * Gives AllServicesTabPresenter its IAllServicesTabView$$State to queue view commands.
 */
package com.tordaria.zabava.v4.ui.servicelist.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.ui.servicelist.view.`IAllServicesTabView$$State`

class `AllServicesTabPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * New instance per call, so presenters never share stored commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `IAllServicesTabView$$State`()
}
