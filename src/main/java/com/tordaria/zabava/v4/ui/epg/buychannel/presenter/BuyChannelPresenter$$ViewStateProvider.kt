/*
 * Supplies IBuyChannelView$$State as the view state that holds BuyChannelPresenter's view commands
 * and replays stored ones to views that attach later.
 */
package com.tordaria.zabava.v4.ui.epg.buychannel.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.ui.epg.buychannel.view.`IBuyChannelView$$State`

class `BuyChannelPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new IBuyChannelView$$State on each call, and no instance is shared.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IBuyChannelView$$State`()
    }
}
