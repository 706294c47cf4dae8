/*
 * A view contract that adds delivery of a loaded item, typed as Any, to the inherited callbacks.
 */
package com.tordaria.zabava.v4.ui.purchases.info.view

import com.arellomobile.mvp.MvpView

import ru.rt.video.app.common.ui.moxy.BaseMvpView
import ru.rt.video.app.common.ui.moxy.MvpProgressView

interface PurchaseInfoView : MvpView, BaseMvpView, MvpProgressView {

    fun showPurchaseInfoData(data: Any)
}
