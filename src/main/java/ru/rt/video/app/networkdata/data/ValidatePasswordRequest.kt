/*
 * Wraps a single password string for a password validation request.
 */
package ru.rt.video.app.networkdata.data

data class ValidatePasswordRequest(
    val password: String
)
