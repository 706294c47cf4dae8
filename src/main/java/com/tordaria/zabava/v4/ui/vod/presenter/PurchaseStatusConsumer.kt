/*
 * Reflects purchase progress on the view. A STARTED status sets its purchase option as the primary
 * option, ENDED sets it as the secondary option, and every other state is ignored.
 */
package com.tordaria.zabava.v4.ui.vod.presenter

import io.reactivex.functions.Consumer
import ru.rt.video.app.billing.api.data.PurchaseStatus

class PurchaseStatusConsumer(private val presenter: MediaItemPresenter) : Consumer<Any?> {
    override fun accept(o: Any?) {
        val status = o as PurchaseStatus
        val state = status.status
        when (state) {
           PurchaseStatus.State.STARTED -> {
                presenter.viewState.setPrimaryOption(status.purchaseOption); return
            }
            PurchaseStatus.State.ENDED -> presenter.viewState.setSecondaryOption(status.purchaseOption)
            else -> {}
        }
    }
}
