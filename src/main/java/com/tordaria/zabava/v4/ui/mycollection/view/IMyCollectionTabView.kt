/*
 * Declares what the collection tab's view must support: replacing or appending UiItem lists,
 * setting offline assets, and updating one offline asset.
 */
package com.tordaria.zabava.v4.ui.mycollection.view

import com.arellomobile.mvp.MvpView
import com.tordaria.zabava.v4.ui.common.uiitem.IUiItemView
import ru.rt.video.app.database.download.entity.OfflineAsset
import ru.rt.video.app.recycler.uiitem.UiItem

interface IMyCollectionTabView : MvpView, IUiItemView {

    override fun setItems(items: List<UiItem>)

    fun addItems(items: List<UiItem>)

    fun setOfflineItems(items: List<OfflineAsset>)

    fun updateOfflineAsset(offlineAsset: OfflineAsset)
}
