/*
 * Checks how InjectionManager keeps components. bindComponent builds a component only once per
 * key, and findComponent looks one up by an interface it implements. With the manager initialised
 * on the application, an activity's component lives through recreation and is dropped when the
 * activity finishes. The manager sits in the companion because Robolectric constructs
 * ScreenActivity itself, and each test assigns a fresh one before use.
 */
package me.dalvilia.injectionmanager

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import me.dalvilia.injectionmanager.exeptions.ComponentNotFoundException
import me.dalvilia.injectionmanager.support.CompatLifecycleListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InjectionManagerTest {
    interface INetwork
    interface IScreen
    class NetworkComponent : INetwork
    class ScreenComponent : IScreen

    class ScreenActivity : AppCompatActivity(), IHasComponent<ScreenComponent> {
        override fun onCreate(savedInstanceState: Bundle?) {
            // AppCompatActivity requires a Theme.AppCompat descendant, and it must be set before
            // super.onCreate.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat)
            super.onCreate(savedInstanceState)
            // Binding in every onCreate means a recreated activity asks again, and the test
            // expects the kept component back.
            manager.bindComponent(this)
        }

        override fun getComponent() = ScreenComponent()
    }

    companion object {
        lateinit var manager: InjectionManager
    }

    /**
     * An owner with an explicit key and a build lambda, so a test can count builds and bind
     * several components of one type.
     */
    private fun owner(key: String, build: () -> Any) = object : IHasComponent<Any> {
        override fun getComponent(): Any = build()
        override fun getComponentKey() = key
    }

    /**
     * Passes only when the lookup throws ComponentNotFoundException naming the type; finding any
     * component fails the test.
     */
    private fun assertNotFound(typeName: String) {
        try {
            manager.findComponent<IScreen>()
            fail("component still kept")
        } catch (e: ComponentNotFoundException) {
            assertTrue(e.message!!.contains(typeName))
        }
    }

    @Test
    fun componentsAreKeptByKeyAndFoundByType() {
        manager = InjectionManager(CompatLifecycleListener())
        var builds = 0
        val first = manager.bindComponent(owner("network") { builds++; NetworkComponent() })
        // the same key gives the kept component without building it again
        assertSame(first, manager.bindComponent(owner("network") { builds++; NetworkComponent() }))
        assertEquals(1, builds)
        // A second key builds a second component of the same type.
        val second = manager.bindComponent(owner("network2") { NetworkComponent() })
        // the first one bound wins
        assertSame(first, manager.findComponent<INetwork>())
        // Removing the first key leaves the second as the only INetwork found.
        manager.removeComponent("network")
        assertSame(second, manager.findComponent<INetwork>())
        assertNotFound("IScreen")

        // A stored binding keeps its component until release(), after which it is gone.
        val stored = manager.bindStoredComponent(owner("screen") { ScreenComponent() })
        assertSame(stored.component, manager.findComponent<IScreen>())
        stored.release()
        assertNotFound("IScreen")
    }

    @Test
    fun screenComponentOutlivesRecreationAndGoesWhenTheScreenFinishes() {
        manager = InjectionManager(CompatLifecycleListener())
        // init with the application lets the manager follow activity lifecycles.
        manager.init(RuntimeEnvironment.getApplication())
        val controller = Robolectric.buildActivity(ScreenActivity::class.java).setup()
        val component = manager.findComponent<IScreen>()

        controller.recreate()
        assertSame(component, manager.findComponent<IScreen>())

        // finish() before destroy makes the destroy final, unlike recreate, so the component must
        // be dropped.
        controller.get().finish()
        controller.pause().stop().destroy()
        assertNotFound("IScreen")

        // a new screen gets a new component
        Robolectric.buildActivity(ScreenActivity::class.java).setup()
        assertNotSame(component, manager.findComponent<IScreen>())
    }
}
