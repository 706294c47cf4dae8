/*
 * Extends the shared item-list view contract with media position updates, a first-load-complete
 * signal and a history-cleared callback.
 */
package com.tordaria.zabava.v4.ui.mediapositions.view

import com.arellomobile.mvp.MvpView
import com.tordaria.zabava.v4.ui.common.uiitem.IUiItemView

import ru.rt.video.app.networkdata.data.UpdatedMediaPositionData

interface MediaPositionsTabView : MvpView, IUiItemView {

    fun updateMediaPosition(updatedMediaPositionData: UpdatedMediaPositionData)

    fun loadDataCompleted()

    fun onHistoryCleared()
}
