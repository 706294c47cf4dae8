/*
 * Result of a card validation call: integer request and registration statuses always present,
 * while id, time, card info and message may be null.
 */
package ru.rt.video.app.payment.api.data

import java.io.Serializable
import java.util.Date

data class BankCardValidationResponse(
    val reqStatus: Int,
    val reqId: String?,
    val reqTime: Date?,
    val registerStatus: Int,
    val cardId: String?,
    val cardInfo: BankCardInfo?,
    val reqUserMsg: String?,
) : Serializable
