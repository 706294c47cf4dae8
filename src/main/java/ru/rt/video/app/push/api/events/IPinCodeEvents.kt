/*
 * Callback signalling that a PIN code entry has been requested.
 */
package ru.rt.video.app.push.api.events

interface IPinCodeEvents {
    fun onPinCodeRequested()
}
