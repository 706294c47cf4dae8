/*
 * Builds the argument Bundle for the profile pin screen, always marking it closable and storing
 * the pin mode.
 */
package ru.rt.video.app.navigation.profile

import android.os.Bundle
import java.io.Serializable

object ProfilePinBundleHelper {
    fun createBundle(mode: ProfilePinMode): Bundle = createBundle(mode, null)

    fun createBundle(pinMode: ProfilePinMode, data: Serializable?): Bundle = Bundle().apply {
        putBoolean("close", true)
        putSerializable("mode", pinMode)
        // When data is null the "data" key is left out entirely, so readers must handle a missing
        // entry.
        data?.let { putSerializable("data", it) }
    }
}
