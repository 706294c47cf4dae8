/*
 * Payment data for an order. The currency defaults to RUB, and reqTime defaults to the creation
 * moment, formatted with milliseconds and zone offset.
 */
package ru.rt.video.app.payment.api.data

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class AuthPayData(
    val orderId: String,
    val payAmount: Int,
    val payCurrId: String = "RUB",
    val reqTime: String = SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
        Locale.getDefault()
    ).format(Date())
) : Serializable
