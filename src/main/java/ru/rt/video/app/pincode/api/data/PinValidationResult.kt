/*
 * Reports whether a pin was validated, along with that pin; by default these are false and an
 * empty string.
 */
package ru.rt.video.app.pincode.api.data

data class PinValidationResult(
        val wasPinValidated: Boolean = false,
        val pinCode: String = ""
)
