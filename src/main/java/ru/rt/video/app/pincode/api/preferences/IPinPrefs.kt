/*
 * Exposes the remembered pin data, which may be null, and can clear it.
 */
package ru.rt.video.app.pincode.api.preferences

import ru.rt.video.app.pincode.api.data.PinData

interface IPinPrefs {
    fun clearPin()
    val pinData: PinData?
}
