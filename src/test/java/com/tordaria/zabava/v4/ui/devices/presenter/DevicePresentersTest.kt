package com.tordaria.zabava.v4.ui.devices.presenter

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tordaria.zabava.v4.ui.MainActivity
import com.tordaria.zabava.v4.ui.devices.DeviceItem
import com.tordaria.zabava.v4.ui.devices.view.DeleteDeviceFragment
import com.tordaria.zabava.v4.ui.devices.view.IDeleteDeviceView
import com.tordaria.zabava.v4.ui.devices.view.ISwitchDeviceView
import com.tordaria.zabava.v4.ui.devices.view.SwitchDeviceFragment
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.rt.video.app.di.device.DeviceModule
import ru.rt.video.app.networkdata.data.SessionState
import ru.rt.video.app.networkdata.data.auth.LoginMode
import ru.rt.video.app.pincode.api.di.IPinCodeProvider
import ru.rt.video.app.profile.api.di.IProfileProvider
import ru.rt.video.app.testing.AppSession
import ru.rt.video.app.testing.RecordingView
import java.net.HttpURLConnection
import java.net.URL

/** J19 switch device over the limit and J24 devices, presenters as the device fragments are injected. */
@RunWith(RobolectricTestRunner::class)
class DevicePresentersTest {
    @get:Rule
    val session = AppSession()

    private val component by lazy { Robolectric.buildActivity(MainActivity::class.java).create().get().getActivityComponent().plus(DeviceModule()) }
    private val login = CompatInjectionManager.a().findComponent<IProfileProvider>().loginInteractor

    /** The account signed in on [count] other devices, as those devices do it against the server. */
    private fun accountOnOtherDevices(count: Int) {
        for (i in 1..count) {
            val uid = post("itv/devices", """{"real_uid":"tv-$i","model":"TV $i","type":"stb"}""")["uid"].asString
            val sid = post("itv/sessions", """{"device_uid":"$uid"}""")["session_id"].asString
            val credentials = """{"login":"max@mail.ru","password":"secret1","login_type":"email"}"""
            if (i == 1) post("user/accounts", credentials, sid)
            post("user/sessions", credentials, sid)
        }
    }

    private fun post(path: String, json: String, sessionId: String? = null): JsonObject {
        val c = URL(session.server.baseUrl() + "api/v2/" + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        sessionId?.let { c.setRequestProperty("session_id", it) }
        c.outputStream.use { it.write(json.toByteArray()) }
        return c.inputStream.use { JsonParser().parse(it.reader()).asJsonObject }
    }

    @Test
    fun deletingADeviceOverTheLimitSignsThisDeviceIn() {
        accountOnOtherDevices(5)
        assertEquals(SessionState.RESTRICTED, login.loginDefault("max@mail.ru", "secret1", LoginMode.AUTHORIZE).blockingGet().correctSessionState)
        val presenter = SwitchDeviceFragment().also { component.inject(it) }.presenter
        presenter.login = "max@mail.ru"
        presenter.password = "secret1"
        val view = RecordingView(ISwitchDeviceView::class.java)
        presenter.attachView(view.view)

        @Suppress("UNCHECKED_CAST")
        val devices = view.await("showDevices")[0] as List<DeviceItem>
        assertEquals(5, devices.size)
        assertFalse(login.isAuthorized)
        presenter.deleteDevice(devices[0].device)

        val deadline = System.currentTimeMillis() + 20_000
        while (!login.isAuthorized && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertTrue(login.isAuthorized)
    }

    @Test
    fun deviceIsDeletedOnlyAfterThePinIsEntered() {
        accountOnOtherDevices(1)
        login.loginDefault("max@mail.ru", "secret1", LoginMode.AUTHORIZE).blockingGet()
        val pin = CompatInjectionManager.a().findComponent<IPinCodeProvider>().getPinInteractor()
        val presenter = DeleteDeviceFragment().also { component.inject(it) }.presenter
        val view = RecordingView(IDeleteDeviceView::class.java)
        presenter.attachView(view.view)
        @Suppress("UNCHECKED_CAST")
        val devices = view.await("showDevicesAndMaxLimit")[0] as List<DeviceItem>
        assertEquals(listOf(2, 1), listOf(devices.size, devices.count { it.isCurrentDevice }))
        val other = devices.first { !it.isCurrentDevice }.device

        // The PIN screen opens and answers: first cancelled, then entered.
        presenter.deleteDevice(other)
        Thread.sleep(500)
        pin.resetPin()
        presenter.deleteDevice(other)
        Thread.sleep(500)
        pin.setPin("0000")

        assertEquals(other.terminalName, view.await("notifyDeleted")[0])
        assertEquals(1, view.calls.count { it.first == "notifyDeleted" })
        presenter.loadDevices()
        val deadline = System.currentTimeMillis() + 20_000
        while (view.calls.count { it.first == "showDevicesAndMaxLimit" } < 2 && System.currentTimeMillis() < deadline) view.await("showProgress")
        @Suppress("UNCHECKED_CAST")
        assertEquals(1, (view.calls.last { it.first == "showDevicesAndMaxLimit" }.second[0] as List<DeviceItem>).size)
    }
}
