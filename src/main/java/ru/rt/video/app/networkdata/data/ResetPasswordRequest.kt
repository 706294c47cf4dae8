/*
 * Carries a confirmation code, an optional email and the new password for a password reset.
 */
package ru.rt.video.app.networkdata.data

data class ResetPasswordRequest(
        val confirmationCode: String,
        val email: String?,
        val newPassword: String)
