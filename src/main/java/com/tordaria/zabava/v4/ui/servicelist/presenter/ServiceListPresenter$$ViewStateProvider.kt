/*
 * Gives ServiceListPresenter an IServiceListView$$State that records and replays its view calls.
 */
package com.tordaria.zabava.v4.ui.servicelist.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.ui.servicelist.view.`IServiceListView$$State`

class `ServiceListPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each presenter gets its own new state and queue.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `IServiceListView$$State`()
}
