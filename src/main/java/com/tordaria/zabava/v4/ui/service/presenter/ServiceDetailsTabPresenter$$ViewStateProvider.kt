/*
 * Gives ServiceDetailsTabPresenter an IServiceDetailsTabFragment$$State that stores and replays
 * its view commands.
 */
package com.tordaria.zabava.v4.ui.service.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.ui.service.view.`IServiceDetailsTabFragment$$State`

class `ServiceDetailsTabPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new state, so separate tab presenters never share a queue.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `IServiceDetailsTabFragment$$State`()
}
