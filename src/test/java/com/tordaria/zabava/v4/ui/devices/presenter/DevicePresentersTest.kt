/*
 * Builds on an AppSession whose server also holds sessions opened for other named devices of the
 * same account. It then drives MainActivity through its drawer, login steps, dialogs and PIN
 * screen. Waits use idleUntil on the shown screen and the device rows, which are read by scrolling
 * the screen's RecyclerView row by row. The activity is made lazily so server-side setup comes
 * before it starts.
 */
package com.tordaria.zabava.v4.ui.devices.presenter

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.MainActivity
import com.tordaria.zabava.v4.ui.devices.view.DeleteDeviceFragment
import com.tordaria.zabava.v4.ui.devices.view.SwitchDeviceFragment
import com.tordaria.zabava.v4.ui.profiles.pin.view.ProfilePinFragment
import com.tordaria.zabava.v4.ui.settings.general.view.SettingsFragment
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ru.rt.video.app.feature.login.loginstep.view.LoginStep1Fragment
import ru.rt.video.app.feature.login.loginstep.view.LoginStep2Fragment
import ru.rt.video.app.networkdata.data.auth.LoginMode
import ru.rt.video.app.profile.api.di.IProfileProvider
import ru.rt.video.app.testing.AppSession
import ru.rt.video.app.testing.enterLoginStep
import ru.rt.video.app.testing.enterPin
import ru.rt.video.app.testing.findRow
import ru.rt.video.app.testing.idleUntil
import ru.rt.video.app.testing.screen
import ru.rt.video.app.testing.select
import ru.rt.video.app.testing.tapShown

/** Switching device over the limit, and the devices screen, from the drawer of the main screen. */
@RunWith(RobolectricTestRunner::class)
class DevicePresentersTest {
    @get:Rule
    val session = AppSession()

    /**
     * Built on first use, so accountOnOtherDevices and login.loginDefault run before the activity
     * starts.
     */
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup() }
    private val main: MainActivity get() = activity.get()
    /**
     * Taken at construction from the components the application set up.
     */
    private val login = CompatInjectionManager.getInstance().findComponent<IProfileProvider>().loginInteractor

    /** The account signed in on [count] other devices, as those devices do it against the server. */
    private fun accountOnOtherDevices(count: Int) {
        // Each device opens its own session. Only the first creates the account and all of them
        // sign in, so count 5 means five devices are already on it.
        for (i in 1..count) {
            val sid = session.otherDeviceSession("TV $i", "android")
            val credentials = """{"login":"max@mail.ru","password":"secret1","login_type":"email"}"""
            if (i == 1) session.post("user/accounts", credentials, sid)
            session.post("user/sessions", credentials, sid)
        }
    }

    /** The names on the device rows (not the fallback row) of the shown list, each scrolled to. */
    private fun deviceNames(): List<String> {
        // Returns an empty list while no screen or view is shown, so the callers' idleUntil keeps
        // polling.
        val list = main.screen()?.view?.findViewById<RecyclerView>(R.id.recyclerView) ?: return emptyList()
        val names = mutableListOf<String>()
        // The lambda gives null for every row, so findRow never stops at one and all rows are
        // visited.
        findRow(list) { row -> row.itemView.findViewById<TextView>(R.id.deviceName)?.let { names += it.text.toString() }; null }
        return names
    }

    private fun tapDevice(name: String) {
        val list = main.screen()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // Finds the row whose name text equals name; !! fails the test if none is found.
        findRow(list) { row -> row.itemView.takeIf { it.findViewById<TextView>(R.id.deviceName)?.text == name } }!!
            .findViewById<View>(R.id.clickableView)!!.tapShown()
    }

    private fun loginOverTheLimit() {
        accountOnOtherDevices(5)
        main.select(R.id.navigation_menu_settings)
        // Signing in as the same account here, after the five others, is expected to land on the
        // device switch.
        main.enterLoginStep("max@mail.ru", LoginStep1Fragment::class.java)
        main.enterLoginStep("secret1", LoginStep2Fragment::class.java)
    }

    private fun confirm() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).tapShown()

    @Test
    fun loginOverTheLimitListsTheDevicesAndATappedOneIsSwitchedFor() {
        loginOverTheLimit()
        idleUntil("switch device rows") { main.screen() is SwitchDeviceFragment && deviceNames().size == 5 }
        tapDevice("TV 1")
        confirm()
        idleUntil("settings after the switch") { main.screen() is SettingsFragment }
        assertEquals(true, login.isAuthorized)
    }

    /** A switch the user cancelled is not asked again when the screen is rebuilt (the phone turned). */
    @Test
    fun aCancelledSwitchIsNotAskedAgainWhenTheScreenIsRebuilt() {
        loginOverTheLimit()
        idleUntil("switch device rows") { main.screen() is SwitchDeviceFragment && deviceNames().size == 5 }
        tapDevice("TV 1")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).tapShown()

        // Recreation rebuilds the screen as a rotation would, and the list comes back with its
        // five rows.
        activity.recreate()
        idleUntil("switch device rows again") { main.screen() is SwitchDeviceFragment && deviceNames().size == 5 }
        // The latest dialog is the cancelled one and it is still closed, so no new confirmation is
        // showing.
        assertEquals(false, ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun deviceIsDeletedFromSettingsOnlyAfterThePinIsEntered() {
        accountOnOtherDevices(1)
        login.loginDefault("max@mail.ru", "secret1", LoginMode.AUTHORIZE).blockingGet()
        // count is the number of rows expected: the other device plus this one make 2 at first.
        fun openDevices(count: Int) {
            main.select(R.id.navigation_menu_settings)
            // The rows take taps once the account is shown, as the user sees it filled in.
            val settings = idleUntil("settings with the account") { (main.screen() as? SettingsFragment)?.view?.takeIf { it.findViewById<View>(R.id.settingsDevices)!!.findViewById<View>(R.id.profileEditItemContainer)!!.hasOnClickListeners() } }
            val devices = settings.findViewById<View>(R.id.settingsDevices)!!
            // Below the fold of a small phone: the user scrolls down to it.
            settings.scrollTo(0, devices.top)
            devices.findViewById<View>(R.id.profileEditItemContainer)!!.tapShown()
            idleUntil("device rows") { main.screen() is DeleteDeviceFragment && deviceNames().size == count }
        }
        fun deleteTv() {
            tapDevice("TV 1")
            confirm()
        }
        openDevices(2)
        deleteTv()
        // Closing the PIN screen without a PIN leaves both rows in place.
        idleUntil("PIN screen") { (main.screen() as? ProfilePinFragment)?.view }.findViewById<View>(R.id.closePin)!!.tapShown()
        idleUntil("devices again") { main.screen() is DeleteDeviceFragment && deviceNames().size == 2 }

        deleteTv()
        // With the PIN entered, the delete goes through and TV 1 leaves the list.
        enterPin(idleUntil("PIN screen") { (main.screen() as? ProfilePinFragment)?.view }, "0000")
        idleUntil("row removed") { main.screen() is DeleteDeviceFragment && "TV 1" !in deviceNames() }
        // Going back and opening the devices again must now find a single row.
        main.onBackPressed()
        openDevices(1)
    }
}
