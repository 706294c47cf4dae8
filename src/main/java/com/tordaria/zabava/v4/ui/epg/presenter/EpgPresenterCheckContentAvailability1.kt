/*
 * RxJava consumer of availability results: a PurchaseError makes the EPG view show its purchase
 * error, and every other result is ignored.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import com.tordaria.zabava.interactors.content.AvailabilityInfo
import com.tordaria.zabava.v4.ui.epg.view.IEpgView
import io.reactivex.functions.Consumer

class EpgPresenterCheckContentAvailability1(
    private val presenter: EpgPresenter
) : Consumer<AvailabilityInfo> {
    override fun accept(t: AvailabilityInfo) {
        when (t) {
            is AvailabilityInfo.PurchaseError -> (presenter.viewState as IEpgView).showPurchaseError()
            else -> Unit
        }
    }
}
