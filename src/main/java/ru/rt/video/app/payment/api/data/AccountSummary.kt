/*
 * Response of getAccountSummary, with every field nullable; Serializable permits Java
 * serialization of instances.
 */
package ru.rt.video.app.payment.api.data

import java.io.Serializable

data class AccountSummary(
    val bonusBalance: Int?,
    val bonusLevel: String?,
    val bonusTypeExternalId: String?,
    val ossAccountNumber: String?,
    val ossBalance: Int?,
    val subsSum: Int?,
) : Serializable
