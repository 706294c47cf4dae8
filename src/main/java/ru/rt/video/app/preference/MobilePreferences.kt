/*
 * Keeps one process-wide MobilePreferences in the companion, built over the "preferences_core"
 * file, and adds the help and navigation preference interfaces to the core preferences. Call
 * initialize or setShadowedInstance before getInstance, since reading the unset lateinit field
 * throws UninitializedPropertyAccessException.
 */
package ru.rt.video.app.preference

import android.content.Context
import android.content.SharedPreferences
import com.tordaria.zabava.utils.CorePreferences
import ru.rt.video.app.help.api.preference.IHelpPrefs
import ru.rt.video.app.navigation.api.preferences.INavigationPrefs

class MobilePreferences(sharedPreferences: SharedPreferences) : CorePreferences(sharedPreferences), IHelpPrefs, INavigationPrefs {
    companion object {
        private lateinit var shadowedInstance: MobilePreferences
        fun getInstance() = shadowedInstance
        fun setShadowedInstance(mobilePreferences: MobilePreferences) {
            shadowedInstance = mobilePreferences
        }

        /**
         * Sets up the instance over the same preferences file as CorePreferences, so both see the
         * same stored values.
         */
        fun initialize(context: Context): MobilePreferences {
            // Each call replaces the held instance, and the application context is used so the
            // held object does not keep a shorter-lived context alive.
            setShadowedInstance(MobilePreferences(context.applicationContext.getSharedPreferences("preferences_core", Context.MODE_PRIVATE)))
            return shadowedInstance
        }
    }
}
