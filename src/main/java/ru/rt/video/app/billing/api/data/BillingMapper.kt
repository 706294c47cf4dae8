/*
 * Converts billing client Purchase and SkuDetails objects into this module's data classes, and
 * maps numeric response codes onto BillingResponse.
 */
package ru.rt.video.app.billing.api.data

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

/**
 * A purchase can list several SKUs, but only the first is kept; an empty list gives an empty sku.
 */
internal fun Purchase.toBillingPurchase() = BillingPurchase(
    originalJson = originalJson,
    sku = skus.firstOrNull().orEmpty(),
    purchaseToken = purchaseToken,
    orderId = orderId,
    packageName = packageName,
    purchaseTime = purchaseTime,
    signature = signature
)

/**
 * Most fields copy straight across, but introductoryPriceCycles is converted with toString, so 3
 * is stored as "3". The final argument is passed positionally as isRewarded.
 */
internal fun SkuDetails.toBillingSkuDetails() =
    BillingSkuDetails(
        originalJson = originalJson,
        sku = sku,
        type = type,
        price = price,
        priceAmountMicros = priceAmountMicros,
        priceCurrencyCode = priceCurrencyCode,
        originalPrice = originalPrice,
        originalPriceAmountMicros = originalPriceAmountMicros,
        title = title,
        description = description,
        subscriptionPeriod = subscriptionPeriod,
        freeTrialPeriod = freeTrialPeriod,
        introductoryPrice = introductoryPrice,
        introductoryPriceAmountMicros = introductoryPriceAmountMicros,
        introductoryPricePeriod = introductoryPricePeriod,
        introductoryPriceCycles = introductoryPriceCycles.toString(),
        iconUrl = iconUrl,
        // the served billing library has no rewarded SKUs
        false
    )

// Maps the billing client's numeric response codes; unknown codes become DEVELOPER_ERROR
internal fun Int.toBillingResponse(): BillingResponse {
    // Known codes run without gaps from -3 to 8: -3 becomes SERVICE_TIMEOUT and 0 becomes OK. Any
    // value outside that range, such as 12, takes the else branch.
    return when (this) {
        -3 -> BillingResponse.SERVICE_TIMEOUT
        -2 -> BillingResponse.FEATURE_NOT_SUPPORTED
        -1 -> BillingResponse.SERVICE_DISCONNECTED
        0 -> BillingResponse.OK
        1 -> BillingResponse.USER_CANCELED
        2 -> BillingResponse.SERVICE_UNAVAILABLE
        3 -> BillingResponse.BILLING_UNAVAILABLE
        4 -> BillingResponse.ITEM_UNAVAILABLE
        // Both code 5 and any unlisted code produce DEVELOPER_ERROR, so a DEVELOPER_ERROR response
        // cannot tell them apart.
        5 -> BillingResponse.DEVELOPER_ERROR
        6 -> BillingResponse.ERROR
        7 -> BillingResponse.ITEM_ALREADY_OWNED
        8 -> BillingResponse.ITEM_NOT_OWNED
        else -> BillingResponse.DEVELOPER_ERROR
    }
}
