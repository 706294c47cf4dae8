/*
 * View contract a presenter drives for the collection screen: error text, tabs, tag-grouped
 * filters and tab selection, with progress display inherited from MvpProgressView.
 */
package com.tordaria.zabava.v4.ui.mycollection.view

import com.arellomobile.mvp.MvpView
import com.tordaria.zabava.common.filter.MediaFilter
import ru.rt.video.app.common.ui.moxy.BaseMvpView
import ru.rt.video.app.common.ui.moxy.MvpProgressView
import ru.rt.video.app.networkdata.data.MyCollectionDictionaryItem
import ru.rt.video.app.networkdata.data.SortItem

interface IMyCollectionView : MvpView, BaseMvpView, MvpProgressView {
    fun showError(message: CharSequence)

    fun hideError()

    /**
     * sortItems defaults to null, so callers may show tabs without any sort options.
     */
    fun showTabs(tabs: List<MyCollectionDictionaryItem>, sortItems: List<SortItem>? = null)

    fun hideTabs()

    fun showFilters(filters: List<MediaFilter>, groupTag: String)

    fun selectTab(position: Int)

    companion object
}
