/*
 * The two outcomes of a content purchase check: available or purchase error.
 */
package com.tordaria.zabava.interactors.content

sealed class AvailabilityInfo {
    class Available: AvailabilityInfo()
    class PurchaseError: AvailabilityInfo()
}
