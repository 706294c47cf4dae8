/*
 * Carries the new and old PIN as strings, so leading zeros are kept.
 */
package ru.rt.video.app.networkdata.data

data class ChangePinCodeParams(
    val newPin: String,
    val oldPin: String
)
