/*
 * Availability callback that shows the view's purchase error only when the result is
 * AvailabilityInfo.PurchaseError, and ignores any other variant without touching the view.
 */
package com.tordaria.zabava.v4.ui.vod.presenter

import com.tordaria.zabava.interactors.content.AvailabilityInfo
import com.tordaria.zabava.v4.ui.vod.view.IMediaItemView
import io.reactivex.functions.Consumer

class MediaItemPresenterCheckContentAvailabilityConsumer(private val presenter: MediaItemPresenter) : Consumer<AvailabilityInfo> {
  override fun accept(avl: AvailabilityInfo) {
    if (avl is AvailabilityInfo.PurchaseError) {
      (presenter.viewState as IMediaItemView).showPurchaseError();
    }
  }
}
