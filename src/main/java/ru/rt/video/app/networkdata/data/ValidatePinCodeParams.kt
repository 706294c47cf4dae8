/*
 * Wraps the single PIN code string passed for validation.
 */
package ru.rt.video.app.networkdata.data

data class ValidatePinCodeParams(
    val pinCode: String
)
