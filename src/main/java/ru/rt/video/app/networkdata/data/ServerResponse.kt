/*
 * General response with a success flag; message can be left out in Kotlin calls and then defaults
 * to an empty string.
 */
package ru.rt.video.app.networkdata.data

data class ServerResponse(
    override val success: Boolean,
    val message: String = ""
) : IServerResponseSuccessable
