/*
 * Hands Moxy a new MediaPositionsTabView$$State on every getViewState call, so no view state is
 * shared between calls.
 */
package com.tordaria.zabava.v4.ui.mediapositions.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.ui.mediapositions.view.`MediaPositionsTabView$$State`

class `MediaPositionsTabPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `MediaPositionsTabView$$State`()
}
