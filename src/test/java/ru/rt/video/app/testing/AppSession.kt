/*
 * A JUnit rule that starts StubServer on a fixed port before each test, then has the app discover
 * its services and check its device session there, and stops the server afterwards. In between,
 * backOnline feeds network-up events to the app until the test sees an answer. post and
 * otherDeviceSession call the server directly over HTTP, outside the app.
 */
package ru.rt.video.app.testing

import android.os.Looper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tordaria.zabava.dagger.v2.application.IAndroidComponent
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import ru.rt.video.app.di.INetworkProvider
import ru.rt.video.app.profile.api.di.IProfileProvider
import stub.server.StubServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * The stand-in server on the address the app is set to, with the started app's own services
 * discovered and its device session opened there, as the splash screen does at start. The server
 * answers from [content], the default content unless a test gives its own.
 */
class AppSession(content: JsonObject = StubServer.loadDefaultContent()) : ExternalResource() {
    val server = StubServer(18085, content)

    override fun before() {
        server.start()
        // blockingGet holds before() until discovery and then the session check have finished. An
        // error from either is thrown here and fails the test before its body runs.
        CompatInjectionManager.getInstance().findComponent<INetworkProvider>().getApiBalancer().discoverServices().blockingGet()
        CompatInjectionManager.getInstance().findComponent<IProfileProvider>().sessionInteractor.checkSession().blockingGet()
    }

    /** Tells the app that the network is back until [answered]: presenters subscribe to it on the io scheduler. */
    fun backOnline(answered: () -> Boolean) {
        val status = CompatInjectionManager.getInstance().findComponent<IAndroidComponent>().networkStatusListener.subject
        // Up to 200 rounds 50 ms apart, about 10 s. True is sent again each round, so a subscriber
        // that attaches later on the io thread can still get one, and then the main looper runs
        // what was posted to it.
        repeat(200) {
            status.onNext(true)
            shadowOf(Looper.getMainLooper()).idle()
            if (answered()) return
            Thread.sleep(50)
        }
        throw AssertionError("nothing answered the network coming back")
    }

    /** A call of another device (or user) on the server: posts [json] to the API path [path] in session [sessionId]. */
    fun post(path: String, json: String, sessionId: String? = null): JsonObject {
        // Plain concatenation, so path "itv/devices" becomes the base URL followed by
        // "api/v2/itv/devices".
        val c = URL(server.baseUrl() + "api/v2/" + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        sessionId?.let { c.setRequestProperty("session_id", it) }
        c.outputStream.use { it.write(json.toByteArray()) }
        // HttpURLConnection throws when the body of an error status is read, and the answer must
        // be a JSON object or asJsonObject throws.
        return c.inputStream.use { JsonParser().parse(it.reader()).asJsonObject }
    }

    /** A new device's session on the server, as another device of the user opens it. */
    fun otherDeviceSession(name: String, type: String = "stb"): String {
        // Registers a device under name, then opens a session for the uid the server gave it, and
        // returns that session id for later post calls.
        val uid = post("itv/devices", """{"real_uid":"$name","model":"$name","type":"$type"}""")["uid"].asString
        return post("itv/sessions", """{"device_uid":"$uid"}""")["session_id"].asString
    }

    override fun after() = server.stop()
}
