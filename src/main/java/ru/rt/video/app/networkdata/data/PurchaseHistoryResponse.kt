/*
 * A list of purchases together with a total item count.
 */
package ru.rt.video.app.networkdata.data

data class PurchaseHistoryResponse(
    val totalItems: Int,
    val items: List<Purchase>
)
