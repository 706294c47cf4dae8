package com.tordaria.zabava.v4.ui.epg.buychannel.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.ui.epg.buychannel.view.IBuyChannelViewState

class BuyChannelPresenterViewStateProvider : ViewStateProvider() {
    /**
     * Returns a new IBuyChannelViewState on each call, and no instance is shared.
     */
    override fun a(): MvpViewState<out MvpView> {
        return IBuyChannelViewState()
    }
}
