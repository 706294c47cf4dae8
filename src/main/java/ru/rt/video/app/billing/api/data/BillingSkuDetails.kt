/*
 * Holds SKU details mapped from the billing client. Only sku, price, priceAmountMicros and
 * priceCurrencyCode are public, yet the private fields still count toward equality and toString.
 */
package ru.rt.video.app.billing.api.data

data class BillingSkuDetails(
    private val originalJson: String,
    val sku: String,
    private val type: String,
    val price: String,
    val priceAmountMicros: Long,
    val priceCurrencyCode: String,
    private val originalPrice: String,
    private val originalPriceAmountMicros: Long,
    private val title: String,
    private val description: String,
    private val subscriptionPeriod: String,
    private val freeTrialPeriod: String,
    private val introductoryPrice: String,
    private val introductoryPriceAmountMicros: Long,
    private val introductoryPricePeriod: String,
    private val introductoryPriceCycles: String,
    private val iconUrl: String,
    private val isRewarded: Boolean,
)
