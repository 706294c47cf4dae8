/*
 * Sealed billing state whose only case, Success, holds a purchase option privately.
 */
package ru.rt.video.app.billing.api.data

import ru.rt.video.app.networkdata.data.PurchaseOption

sealed class BillingState {

    class Success(
        private val purchaseOption: PurchaseOption
    ) : BillingState()
}
