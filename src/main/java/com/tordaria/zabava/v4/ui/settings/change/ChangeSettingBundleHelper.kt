/*
 * Packs the setting type and account settings into a Bundle under two keys; a null account falls
 * back to AccountSettings.createFakeSettings(), so the bundle always carries both entries.
 */
package com.tordaria.zabava.v4.ui.settings.change

import android.os.Bundle
import ru.rt.video.app.networkdata.data.AccountSettings
import ru.rt.video.app.networkdata.data.SettingType

object ChangeSettingBundleHelper {
    fun createSettingBundle(
        settingType: SettingType,
        accountSettings: AccountSettings?
    ): Bundle {
        return Bundle().apply {
            putSerializable("setting_type", settingType)
            putSerializable(
                "profile_settings",
                accountSettings ?: AccountSettings.createFakeSettings()
            )
        }
    }
}
