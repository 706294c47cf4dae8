/*
 * Holds one flag telling whether a submitted PIN code was valid.
 */
package ru.rt.video.app.networkdata.data

data class ValidatePinCodeResponse(
    val valid: Boolean
)
