/*
 * Hands Moxy a new ISearchResultView$$State each time getViewState runs; that object records and
 * replays the search result view's commands.
 */
package com.tordaria.zabava.v4.ui.search.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.tordaria.zabava.v4.ui.search.view.`ISearchResultView$$State`

class `SearchResultPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ISearchResultView$$State`()
}
