/*
 * Contract for response types that expose a success flag.
 */
package ru.rt.video.app.networkdata.data

interface IServerResponseSuccessable {
    val success: Boolean
}
