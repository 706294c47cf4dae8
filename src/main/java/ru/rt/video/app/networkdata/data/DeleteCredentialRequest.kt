/*
 * Request body carrying the current password and an optional replacement password.
 */
package ru.rt.video.app.networkdata.data

data class DeleteCredentialRequest(
    val password: String,
    val newPassword: String? = null
)
