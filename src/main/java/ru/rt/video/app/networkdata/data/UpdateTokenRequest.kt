/*
 * Holds the single session identifier used in a token update request.
 */
package ru.rt.video.app.networkdata.data

data class UpdateTokenRequest(
    val sessionId: String
)
