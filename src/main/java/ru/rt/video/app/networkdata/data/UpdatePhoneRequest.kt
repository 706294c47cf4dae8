/*
 * Carries the confirmation code, password and phone for a phone update request.
 */
package ru.rt.video.app.networkdata.data

data class UpdatePhoneRequest(
    val confirmationCode: String,
    val password: String,
    val phone: String
)
