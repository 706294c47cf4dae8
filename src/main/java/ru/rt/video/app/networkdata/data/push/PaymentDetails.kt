/*
 * Links a payment ticket id to the Item it concerns.
 */
package ru.rt.video.app.networkdata.data.push

import java.io.Serializable

data class PaymentDetails(val ticketId: Int, val item: Item) : Serializable
