/*
 * Request body for refillAccount: a required amount and three optional choices.
 */
package ru.rt.video.app.payment.api.data

data class AccountRefillBody(
    val amount: Int,
    val bankCardId: Int?,
    val isShouldLinkCard: Boolean?,
    val paymentMethodId: Int?
)
