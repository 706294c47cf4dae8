/*
 * Reads mobile-only settings from a private SharedPreferences file, namely the auto-play mode and
 * a large-banner limit. Its getters apply defaults and the current Wi-Fi state on every read.
 */
package com.tordaria.zabava.v4.utils

import android.content.Context
import android.content.SharedPreferences
import ru.rt.video.app.utils.ConnectionUtils
import ru.rt.video.app.utils.prefs.EnumPreference
import ru.rt.video.app.utils.prefs.IntegerPreference

class MobilePreferencesManager(
    sharedPreferences: SharedPreferences,
    private val connectionUtils: ConnectionUtils
) {

    val autoPlayPreference = EnumPreference(
        sharedPreferences,
        "is_auto_play_enabled"
    )

    val largeBannersLimitPreference = IntegerPreference(
        sharedPreferences,
        "large_banners_limit",
        Int.MAX_VALUE
    )

    val autoPlayMode: AutoPlayMode
        get() = autoPlayPreference.getEnum(AutoPlayMode::class.java, AutoPlayMode.ALWAYS)

    /**
     * This is true for ALWAYS, or for WIFI_ONLY while Wi-Fi is connected, because && binds before
     * ||; any other mode gives false.
     */
    val shouldAutoPlay: Boolean
        get() = autoPlayMode == AutoPlayMode.ALWAYS || autoPlayMode == AutoPlayMode.WIFI_ONLY && connectionUtils.isWifiConnected

    /**
     * A negative stored value means no limit: -1 becomes Int.MAX_VALUE, while 0 stays 0.
     */
    val largeBannersLimit: Int get() = largeBannersLimitPreference.value.let {
        if (it < 0) Int.MAX_VALUE else it
    }

    companion object {
        fun create(context: Context, connectionUtils: ConnectionUtils): MobilePreferencesManager {
            val sharedPreferences = context.applicationContext.getSharedPreferences(
                "preferences_mobile", Context.MODE_PRIVATE
            )
            return MobilePreferencesManager(sharedPreferences, connectionUtils)
        }
    }
}
