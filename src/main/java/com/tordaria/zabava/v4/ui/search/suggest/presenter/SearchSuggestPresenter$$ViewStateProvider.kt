/*
 * Each getViewState call returns a new ISearchSuggestView$$State, which queues the suggest view's
 * commands for the presenter and replays them to views that attach.
 */
package com.tordaria.zabava.v4.ui.search.suggest.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.ui.search.suggest.view.`ISearchSuggestView$$State`

class `SearchSuggestPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ISearchSuggestView$$State`()
}
