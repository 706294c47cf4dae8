/*
 * Pairs a pin with the moment it was remembered, and is Serializable.
 */
package ru.rt.video.app.pincode.api.data

import java.io.Serializable
import java.util.Calendar

data class PinData private constructor(
        val pin: String,
        val timeWhenRemembered: Long
) : Serializable {

    /**
     * The public constructor stamps the current time in milliseconds, and the constructor that
     * takes both values stays private.
     */
    constructor(pin: String) : this(
            pin = pin,
            timeWhenRemembered = Calendar.getInstance().timeInMillis
    )

    companion object
}
