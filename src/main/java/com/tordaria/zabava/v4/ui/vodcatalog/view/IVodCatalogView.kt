/*
 * Declares what the catalog screen must render (media view data, a title, and a filter button and
 * filter dialog built from filter lists), on top of list items and progress display.
 */
package com.tordaria.zabava.v4.ui.vodcatalog.view

import com.arellomobile.mvp.MvpView
import com.tordaria.zabava.common.filter.MediaFilter
import com.tordaria.zabava.v4.ui.common.uiitem.IUiItemView
import com.tordaria.zabava.v4.ui.mediaview.presenter.MediaViewPresenter
import ru.rt.video.app.common.ui.moxy.MvpProgressView

interface IVodCatalogView : MvpView, IUiItemView, MvpProgressView {

    fun showMediaViewData(bundle: MediaViewPresenter.MediaViewWithData)

    fun showFiltersButton(filters: List<MediaFilter>)

    fun showFilterDialog(filters: List<MediaFilter>)

    fun updateTitle(title: String)
}
