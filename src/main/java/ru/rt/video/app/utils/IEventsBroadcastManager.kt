/*
 * EventsBroadcastManager implements this interface with local broadcasts.
 */
package ru.rt.video.app.utils

import java.io.Serializable

/**
 * Sends named events with data inside the app and hands them to the receivers registered for
 * that name.
 */
interface IEventsBroadcastManager {
    /**
     * Values may be null; the receivers do not get the null entries.
     */
    fun sendEvent(event: String, data: Map<String, Serializable?>)
    fun registerReceiver(event: String, receiver: IEventsReceiver)
}
