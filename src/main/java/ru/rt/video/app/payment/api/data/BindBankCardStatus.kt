/*
 * Pairs a binding state with a message and the entered card data, which may be null.
 */
package ru.rt.video.app.payment.api.data

data class BindBankCardStatus(
    val cardData: InputCardData?,
    val state: BindBankCardState,
    val message: String
)
