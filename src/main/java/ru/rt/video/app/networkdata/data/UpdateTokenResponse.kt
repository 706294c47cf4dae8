/*
 * Holds the session identifier and session state returned for a token update.
 */
package ru.rt.video.app.networkdata.data

data class UpdateTokenResponse(
    val sessionId: String,
    val session_state: String
)
