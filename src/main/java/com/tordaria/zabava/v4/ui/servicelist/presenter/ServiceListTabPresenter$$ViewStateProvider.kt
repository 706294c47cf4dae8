/*
 * Gives ServiceListTabPresenter an IServiceListTabView$$State that stores view commands for
 * replay.
 */
package com.tordaria.zabava.v4.ui.servicelist.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.ui.servicelist.view.`IServiceListTabView$$State`

class `ServiceListTabPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a fresh state each time, with no queue shared across presenters.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `IServiceListTabView$$State`()
}
