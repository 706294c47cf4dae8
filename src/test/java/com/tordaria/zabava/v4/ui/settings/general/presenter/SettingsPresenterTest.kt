/*
 * Tests the general settings presenter for an account signed in by phone. The lazy presenter does
 * the setup in order: it requests an SMS code and logs in through the profile component's login
 * interactor, builds MainActivity, injects a SettingsFragment through the activity component with
 * SettingsModule, and attaches a RecordingView. Because of this, the first use of presenter in a
 * test is what triggers login and the profile load. Each test then calls presenter methods and
 * waits for the matching calls on the recorded view.
 */
package com.tordaria.zabava.v4.ui.settings.general.presenter

import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.MainActivity
import com.tordaria.zabava.v4.ui.settings.general.view.SettingsFragment
import com.tordaria.zabava.v4.ui.settings.general.view.SettingsView
import com.tordaria.zabava.v4.utils.AutoPlayMode
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.rt.video.app.di.settings.general.SettingsModule
import ru.rt.video.app.networkdata.data.AccountSettings
import ru.rt.video.app.networkdata.data.SendSmsAction
import ru.rt.video.app.networkdata.data.SettingType
import ru.rt.video.app.profile.api.di.IProfileProvider
import ru.rt.video.app.testing.AppSession
import ru.rt.video.app.testing.RecordingView

/** The settings screen's presenter as SettingsFragment is injected, for a signed-in phone account. */
@RunWith(RobolectricTestRunner::class)
class SettingsPresenterTest {
    @get:Rule
    val session = AppSession()

    /**
     * The setup login and the final isAuthorized check use this same interactor, so logout is
     * observed through it.
     */
    private val login = CompatInjectionManager.getInstance().findComponent<IProfileProvider>().loginInteractor
    private val view = RecordingView(SettingsView::class.java)
    private val presenter by lazy {
        // Both calls block, so the session exists before the activity and fragment are built and
        // the presenter starts loading.
        login.sendSmsCode("+7 912 345-67-89", SendSmsAction.REGISTER).blockingGet()
        login.login("+7 912 345-67-89", "6789").blockingGet()
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        SettingsFragment().also { activity.getActivityComponent().plus(SettingsModule).inject(it) }.presenter
            .also { it.attachView(view.view) }
    }

    @Test
    fun accountPhoneAutoplayAndChangeScreen() {
        // presenter.let forces the lazy setup. The second recorded argument of showCurrentProfile
        // is the account settings, whose phone comes back as digits only.
        val settings = presenter.let { view.await("showCurrentProfile")[1] as AccountSettings }
        assertEquals("79123456789", settings.phone)

        presenter.changeAutoPlayMode(AutoPlayMode.NEVER.position)
        assertEquals(listOf(AutoPlayMode.NEVER), view.await("onAutoPlayModeChanged"))
        // The chosen mode has to reach the stored preferences as well as the view.
        assertEquals(AutoPlayMode.NEVER, presenter.mobilePreferencesManager.autoPlayMode)

        presenter.updateSetting(SettingType.CHANGE_PHONE)
        assertEquals(listOf(settings, SettingType.CHANGE_PHONE), view.await("showChangeSettingsScreen"))
    }

    @Test
    fun logoutAsksThenOpensTheMainScreenAnonymous() {
        // Waiting for the profile first ensures loading has finished before logout starts.
        presenter.let { view.await("showCurrentProfile") }
        presenter.onLogoutClicked()
        assertEquals(listOf(R.string.settings_dialog_message), view.await("showLogoutDialog"))

        // Confirming the dialog logs out, which is then seen as the main screen, a toast and a
        // cleared authorization.
        presenter.exitFromMultiScreen()

        view.await("showMainScreen")
        view.await("showInfoToast")
        assertFalse(login.isAuthorized)
    }
}
