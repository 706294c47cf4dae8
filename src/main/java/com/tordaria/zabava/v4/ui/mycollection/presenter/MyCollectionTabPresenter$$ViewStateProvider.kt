/*
 * Returns a new IMyCollectionTabView$$State on every getViewState call; it records and replays the
 * collection tab presenter's view commands.
 */
package com.tordaria.zabava.v4.ui.mycollection.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.ui.mycollection.view.`IMyCollectionTabView$$State`

class `MyCollectionTabPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IMyCollectionTabView$$State`()
}
