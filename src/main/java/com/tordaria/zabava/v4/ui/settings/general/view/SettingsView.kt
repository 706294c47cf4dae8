package com.tordaria.zabava.v4.ui.settings.general.view

import com.arellomobile.mvp.MvpView
import com.tordaria.zabava.v4.utils.AutoPlayMode
import ru.rt.video.app.common.ui.moxy.BaseMvpView
import ru.rt.video.app.common.ui.moxy.MvpProgressDialogView
import ru.rt.video.app.common.ui.moxy.MvpProgressView
import ru.rt.video.app.networkdata.data.AccountSettings
import ru.rt.video.app.networkdata.data.MenuItem
import ru.rt.video.app.networkdata.data.Profile
import ru.rt.video.app.networkdata.data.SettingType

/**
 * Screen contract for general settings. Calls pass through SettingsView$$State, whose per-method
 * strategy decides whether a call is replayed when a view reattaches.
 */
interface SettingsView : MvpView, BaseMvpView, MvpProgressDialogView, MvpProgressView {
    /**
     * Replayed on reattach with the newest mode only.
     */
    fun onAutoPlayModeChanged(mode: AutoPlayMode)
    /** Показ экрана добавления промокода */
    fun showAddPromoScreen(settings: AccountSettings)

    fun showChangeSettingsScreen(settings: AccountSettings, settingType: SettingType)

    /** Переход на начальный экран */
    fun showMainScreen(defaultItem: MenuItem)

    /**
     * Replayed on reattach with the newest profile and settings only.
     */
    fun showCurrentProfile(currentProfile: Profile, settings: AccountSettings)

    /** Показывает bottomSheet с полем ввода телефона */
    fun showPhoneBottomSheet(isNavigate: Boolean, hasPhone: Boolean)

    /** Показывает bottomSheet с полем ввода пароля */
    fun showPasswordBottomSheet()

    fun hidePasswordSettings()

    fun showPasswordSettings()

    /** Переход на экран удаления устройства */
    fun showDeleteDeviceScreen()

    /** Переход на экран настроек родительского контроля */
    fun showParentalControlScreen()

    /** Показ диалога с опциями автовоспроизводения*/
    fun showAutoPlayModeChooser()

    fun showUpdatedEmail(newEmail: String)

    fun showEmailBottomSheet(isNavigate: Boolean, hasEmail: Boolean)

    fun showUpdatedPhone(newPhone: String)

    fun showLogoutDialog(count: Int)

    companion object

}
