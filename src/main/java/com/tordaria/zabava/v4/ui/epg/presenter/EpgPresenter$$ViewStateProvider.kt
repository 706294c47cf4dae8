/*
 * Names IEpgView$$State as the view state Moxy uses to hold EpgPresenter's view commands and
 * replay stored ones to views that attach later.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.ui.epg.view.`IEpgView$$State`

class `EpgPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Builds a new IEpgView$$State on every call, so no state is shared.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `IEpgView$$State`()
}
