/*
 * Holds a content purchase request; every field defaults to null, so callers set only the ones
 * that apply.
 */
package ru.rt.video.app.networkdata.data

data class BuyContentRequest(
    val bankCardId: Int? = null,
    val bonusPriceId: Int? = null,
    val contentId: Int? = null,
    val isConfirmed: Boolean? = null,
    val isShouldLinkCard: Boolean? = null,
    val paymentMethodId: Int? = null,
    val purchaseOptionId: Int? = null,
    val serviceId: Int? = null
)
