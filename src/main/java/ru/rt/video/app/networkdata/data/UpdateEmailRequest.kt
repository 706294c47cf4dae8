/*
 * Carries the confirmation code, email and password for an email update request.
 */
package ru.rt.video.app.networkdata.data

data class UpdateEmailRequest(
    val confirmationCode: String,
    val email: String,
    val password: String
)
