/*
 * Supplies the presenter's view state: each getViewState call builds a new
 * IOfflineAssetsTabView$$State, which carries the presenter's commands to the view.
 */
package com.tordaria.zabava.v4.ui.mycollection.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.ui.mycollection.view.`IOfflineAssetsTabView$$State`

class `OfflineAssetsTabPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IOfflineAssetsTabView$$State`()
}
