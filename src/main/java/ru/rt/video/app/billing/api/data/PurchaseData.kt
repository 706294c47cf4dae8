/*
 * Pairs a ticket ID with a purchase's raw JSON, as listed by getPurchaseDataList.
 */
package ru.rt.video.app.billing.api.data

import java.io.Serializable

data class PurchaseData(
    val ticketId: String,
    val purchaseJson: String
) : Serializable {
    companion object
}
