/*
 * Serializable pair of a spending cap and the amount spent this period.
 */
package ru.rt.video.app.networkdata.data

import java.io.Serializable

data class PurchaseLimits(
    val maxAmountToSpend: Int,
    val curSpentInPeriod: Int
) : Serializable
