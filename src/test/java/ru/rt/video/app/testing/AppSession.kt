package ru.rt.video.app.testing

import me.dalvilia.injectionmanager.support.CompatInjectionManager
import org.junit.rules.ExternalResource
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

    override fun after() = server.stop()
}
