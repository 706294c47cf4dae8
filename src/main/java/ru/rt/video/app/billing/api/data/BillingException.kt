/*
 * Wraps a BillingResponse in an exception whose equality, hash code and string form depend only on
 * that response.
 */
package ru.rt.video.app.billing.api.data

class BillingException(val billingResponse: BillingResponse) : Exception("billingResponse = $billingResponse") {

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is BillingException -> false
            // Because of this check, two exceptions carrying the same response compare equal even
            // when their stack traces differ.
            billingResponse != other.billingResponse -> false
            else -> true
        }
    }

    override fun hashCode() = billingResponse.hashCode()

    override fun toString() = "BillingException(billingResponse=$billingResponse)"
}
