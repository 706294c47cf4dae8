/*
 * Wraps one promo code string as a request payload.
 */
package ru.rt.video.app.networkdata.data

data class PromoCodeRequest(
    val promoCode: String
)
