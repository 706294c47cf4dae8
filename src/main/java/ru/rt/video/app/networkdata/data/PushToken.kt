/*
 * Single-field data class wrapping a push token string.
 */
package ru.rt.video.app.networkdata.data

data class PushToken(
    val token: String
)
