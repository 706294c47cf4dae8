/*
 * Contract for the search suggestion screen: it receives suggestion items to display and can show
 * progress.
 */
package com.tordaria.zabava.v4.ui.search.suggest.view

import com.arellomobile.mvp.MvpView
import ru.rt.video.app.common.ui.moxy.BaseMvpView
import ru.rt.video.app.common.ui.moxy.MvpProgressView
import ru.rt.video.app.recycler.uiitem.UiItem

interface ISearchSuggestView : MvpView, BaseMvpView, MvpProgressView {
    fun showItems(items: List<UiItem>)
}
