package ru.rt.video.app.testing

import android.os.Looper
import com.tordaria.zabava.dagger.v2.application.IAndroidComponent
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import ru.rt.video.app.di.INetworkProvider
import ru.rt.video.app.profile.api.di.IProfileProvider
import stub.server.StubServer

/**
 * The stand-in server on the address the app is set to, with the started app's own services
 * discovered and its device session opened there, as the splash screen does at start.
 */
class AppSession : ExternalResource() {
    val server = StubServer(18085, StubServer.loadDefaultContent())

    override fun before() {
        server.start()
        CompatInjectionManager.a().findComponent<INetworkProvider>().getApiBalancer().discoverServices().blockingGet()
        CompatInjectionManager.a().findComponent<IProfileProvider>().sessionInteractor.checkSession().blockingGet()
    }

    /** Tells the app that the network is back until [answered]: presenters subscribe to it on the io scheduler. */
    fun backOnline(answered: () -> Boolean) {
        val status = CompatInjectionManager.a().findComponent<IAndroidComponent>().networkStatusListener.subject
        repeat(200) {
            status.onNext(true)
            shadowOf(Looper.getMainLooper()).idle()
            if (answered()) return
            Thread.sleep(50)
        }
        throw AssertionError("nothing answered the network coming back")
    }

    override fun after() = server.stop()
}
