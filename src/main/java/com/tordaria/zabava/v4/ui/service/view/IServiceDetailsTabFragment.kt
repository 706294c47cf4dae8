/*
 * Declares the view contract for a service details tab: replace the whole item list, or append
 * more items.
 */
package com.tordaria.zabava.v4.ui.service.view

import com.arellomobile.mvp.MvpView
import com.tordaria.zabava.v4.ui.common.uiitem.IUiItemView
import ru.rt.video.app.recycler.uiitem.UiItem

interface IServiceDetailsTabFragment : MvpView, IUiItemView {
    override fun setItems(list: List<UiItem>)

    fun addItems(items: List<UiItem>)
}
