/*
 * Offline-assets tab contract: single items are added, updated or removed, and a delete-all dialog
 * and an action mode each have paired start and finish calls.
 */
package com.tordaria.zabava.v4.ui.mycollection.view

import com.arellomobile.mvp.MvpView
import com.tordaria.zabava.v4.ui.common.uiitem.IUiItemView
import ru.rt.video.app.recycler.uiitem.UiItem

interface IOfflineAssetsTabView : MvpView, IUiItemView {
    fun addOrUpdateItem(item: UiItem)

    fun removeItem(item: UiItem)

    fun showDeleteAllOfflineAssetsDialog()

    fun hideDeleteAllOfflineAssetsDialog()

    fun startActionMode()

    fun finishActionMode()

    companion object
}
