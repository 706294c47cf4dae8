/*
 * Bundles the payment methods response, bank cards and refill sum into one Serializable value;
 * serializing it succeeds only if every field's type is serializable.
 */
package ru.rt.video.app.feature.payment.data

import java.io.Serializable
import java.util.ArrayList

import ru.rt.video.app.networkdata.data.PaymentMethodsResponse
import ru.rt.video.app.payment.api.data.BankCard

data class PaymentMethodsScreenData(
    val paymentMethodsResponse: PaymentMethodsResponse,
    val bankCards: ArrayList<BankCard>,
    val refillSum: Int
) : Serializable
