/*
 * Supplies a fresh SeasonListView$$State on each getViewState call; that object queues the season
 * list view's commands and replays them to attached views.
 */
package com.tordaria.zabava.v4.ui.season.list.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.ui.season.list.view.`SeasonListView$$State`

class `SeasonListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SeasonListView$$State`()
}
