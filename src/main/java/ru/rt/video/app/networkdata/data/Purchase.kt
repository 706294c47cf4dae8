/*
 * A purchase record with amount, currency, payment method, status and timestamp, marked
 * Serializable for Java serialization.
 */
package ru.rt.video.app.networkdata.data

import java.io.Serializable
import java.util.Date

data class Purchase(
    val amount: Int,
    val contentId: Int,
    val contentType: ContentType?,
    val currency: Currency,
    val currentSymbol: String,
    val description: String,
    val paymentMethod: PaymentMethod,
    val status: PurchaseStatus,
    val statusText: String,
    val textAmount: String,
    val tickedId: String,
    val timestamp: Date
) : Serializable

/**
 * A top-level string constant for the account-refill payment type.
 */
const val PAYMENT_TYPE_REFILL = "account_refill"
