/*
 * Describes one payment method: cardNumber may be null, and name selects a PaymentName constant.
 */
package ru.rt.video.app.networkdata.data

import java.io.Serializable
import java.util.ArrayList

data class PaymentMethod(
    val cardNumber: String?,
    val description: String,
    val id: Int,
    val name: PaymentName,
    val paymentTypes: ArrayList<String>
) : Serializable
