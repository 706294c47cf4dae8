/*
 * Pairs a billing response with a value; the value can be null only when the type argument is
 * nullable.
 */
package ru.rt.video.app.billing.api.data

data class Result<T>(
    val billingResponse: BillingResponse,
    val value: T,
)
