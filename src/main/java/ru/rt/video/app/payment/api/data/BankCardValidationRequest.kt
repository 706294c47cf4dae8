/*
 * Carries card details, auth payment data and a request id for a card validation call; reqType
 * defaults to "cardRegister" when omitted.
 */
package ru.rt.video.app.payment.api.data

import java.io.Serializable

data class BankCardValidationRequest(
    val authPay: AuthPayData,
    val cardCvc: String,
    val cardExpMonth: Int,
    val cardExpYear: Int,
    val cardHolder: String,
    val cardNumber: String,
    val reqId: String,
    val reqType: String = "cardRegister",
) : Serializable
