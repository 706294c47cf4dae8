/*
 * Pairs an account status with its check-in date, kept as text.
 */
package ru.rt.video.app.networkdata.data.push

import java.io.Serializable

data class PushAccountStatus(val status: AccountStatus, val checkInDate: String) : Serializable
