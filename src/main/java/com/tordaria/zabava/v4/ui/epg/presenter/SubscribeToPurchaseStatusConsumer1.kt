/*
 * Mirrors purchase progress in the view: a started purchase sets its option as primary, an ended
 * one sets it as secondary, and other states change nothing.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import io.reactivex.functions.Consumer

import ru.rt.video.app.billing.api.data.PurchaseStatus

internal class SubscribeToPurchaseStatusConsumer1(
  private val presenter: EpgPresenter): Consumer<Any> {
    override fun accept(any: Any) {
        // The input must be a PurchaseStatus, or the cast throws.
        val purchaseStatus: PurchaseStatus = any as PurchaseStatus
        when (purchaseStatus.status) {
			PurchaseStatus.State.STARTED -> {
				presenter.viewState.setPrimaryOption(purchaseStatus.purchaseOption)
				return
            }
			PurchaseStatus.State.ENDED -> presenter.viewState.setSecondaryOption(purchaseStatus.purchaseOption)
			else -> Unit
        }
    }
}
