/*
 * Holder for purchase data: order and product ids, package name, purchase state and time, token
 * and developer payload.
 */
package ru.rt.video.app.networkdata.data

data class GooglePlayIntent(
        val developerPayload: String,
        val orderId: String,
        val packageName: String,
        val productId: String,
        val purchaseState: Int,
        val purchaseTime: Long,
        val purchaseToken: String
)
