/*
 * Callback for one event name; the map holds no null values.
 */
package ru.rt.video.app.utils

import java.io.Serializable

interface IEventsReceiver {
    fun onEvent(data: Map<String, Serializable>)
}
