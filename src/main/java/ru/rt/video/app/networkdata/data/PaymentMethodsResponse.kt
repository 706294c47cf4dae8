/*
 * Describes the available payment methods: the items list, the id of the current method, the min
 * and max refill amounts, and flags for refill and card linking.
 */
package ru.rt.video.app.networkdata.data

import java.io.Serializable
import java.util.ArrayList

data class PaymentMethodsResponse(
    val currentPaymentMethodId: Int,
    val isAccountRefillAvailable: Boolean,
    val isCardLinkAvailable: Boolean,
    val items: ArrayList<PaymentMethod>,
    val refillAmountMax: Int,
    val refillAmountMin: Int,
    val totalItems: Int
) : Serializable
