/*
 * Describes a card by its brand, number and bank name, serializable like the other payment data
 * classes.
 */
package ru.rt.video.app.payment.api.data

import java.io.Serializable

data class BankCardInfo(
    val cardType: BankCardType,
    val cardNum: String,
    val bankName: String
) : Serializable
