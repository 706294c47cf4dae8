/*
 * Pairs a purchase option with whether its purchase has started or ended, as emitted by
 * observePurchaseStatus.
 */
package ru.rt.video.app.billing.api.data

import ru.rt.video.app.networkdata.data.PurchaseOption

data class PurchaseStatus(
    val purchaseOption: PurchaseOption,
    val status: State
) {

    enum class State {
        STARTED,
        ENDED;
    }
}
