/*
 * Loads the menu through the app's IProfileProvider component, which the AppSession rule prepares,
 * and checks that the server returns at least one item.
 */
package ru.rt.video.app.profile.interactors.menu

import me.dalvilia.injectionmanager.support.CompatInjectionManager
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.rt.video.app.profile.api.di.IProfileProvider
import ru.rt.video.app.testing.AppSession

@RunWith(RobolectricTestRunner::class)
class MenuLoadInteractorTest {
    @get:Rule
    val session = AppSession()

    @Test
    fun menuIsLoadedFromTheServer() {
        val menu = CompatInjectionManager.getInstance().findComponent<IProfileProvider>().menuLoadInteractor.loadMenuResponse().blockingGet()
        // The whole response is the failure message, so a failing run shows what came back.
        assertTrue(menu.toString(), menu.items.isNotEmpty())
    }
}
