/*
 * Distinguishes one-time in-app products from subscriptions when querying purchases or SKU
 * details.
 */
package ru.rt.video.app.billing.api.data

enum class BillingSkuType {
    INAPP,
    SUBS
}
