/*
 * Holds a mapped store purchase; signature is private, so it has no public getter.
 */
package ru.rt.video.app.billing.api.data

data class BillingPurchase(
    val originalJson: String,
    val sku: String,
    val purchaseToken: String,
    val orderId: String,
    val packageName: String,
    val purchaseTime: Long,
    private val signature: String,
)
