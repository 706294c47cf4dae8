/*
 * Texts about a purchase; only the title and the two descriptions are non-null, and the rest may
 * be absent.
 */
package ru.rt.video.app.networkdata.data

import java.io.Serializable

data class PurchaseInfo(
    val title: String,
    val shortDescription: String,
    val fullDescription: String,
    val byPeriod: String?,
    val status: String?,
    val actionPlaceholder: String?,
    val textAmount: String?
) : Serializable
