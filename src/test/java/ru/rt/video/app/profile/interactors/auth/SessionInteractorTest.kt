/*
 * Runs SessionInteractor's startup session check against a StandInApi created with no open
 * session, so the first check starts from empty prefs. The menu collaborator answers only
 * checkMenuAvailable, and every other call errors, so any unexpected menu path fails. The
 * interactor shares its api, prefs and CacheManager with the ServiceInteractor and the reminders.
 * An ANDROID_ID is written when the test instance is built, and the server is stopped after each
 * test.
 */
package ru.rt.video.app.profile.interactors.auth

import android.provider.Settings
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.rt.video.app.domain.StandInApi
import ru.rt.video.app.networkdata.data.MenuResponse
import ru.rt.video.app.networkdata.data.MenuItem
import ru.rt.video.app.networkdata.data.SessionState
import ru.rt.video.app.networkdata.data.mediaview.MediaView
import ru.rt.video.app.networkdata.data.mediaview.TargetLink
import ru.rt.video.app.profile.api.exception.UnauthorizedSessionException
import ru.rt.video.app.profile.api.interactors.IMenuLoadInteractor
import ru.rt.video.app.profile.interactors.PricesPresent
import ru.rt.video.app.profile.interactors.ServiceInteractor
import ru.rt.video.app.profile.interactors.remindersInteractor
import ru.rt.video.app.utils.CacheManager
import ru.rt.video.app.utils.MemoryPolicyHelper
import ru.rt.video.app.utils.Optional

@RunWith(RobolectricTestRunner::class)
class SessionInteractorTest {

    /** The menu part of the start is not under test here: the menu answers as loaded. */
    private object MenuLoaded : IMenuLoadInteractor {
        /**
         * Calls other than checkMenuAvailable fail with UnsupportedOperationException, so an
         * unexpected menu call shows up as an error rather than as data.
         */
        override fun loadMenuResponse(): Single<MenuResponse> = Single.error(UnsupportedOperationException())
        override fun findDefaultMenuItem(): Single<Optional<MenuItem>> = Single.error(UnsupportedOperationException())
        override fun checkMenuAvailable(): Single<Boolean> = Single.just(true)
        override fun loadMediaView(link: String): Single<MediaView> = Single.error(UnsupportedOperationException())
        override fun loadMediaViewByLink(link: TargetLink.MediaView): Single<MediaView> = Single.error(UnsupportedOperationException())
    }

    /**
     * openSession = false leaves no stored session, which the first-start test needs.
     */
    private val standIn = StandInApi(openSession = false)
    private val cacheManager = CacheManager()
    /**
     * One CacheManager is given to SessionInteractor, ServiceInteractor and the reminders so that
     * they all see the same cache.
     */
    private val interactor = SessionInteractor(
        standIn.api, standIn.balancer, RuntimeEnvironment.getApplication(), MenuLoaded, PricesPresent,
        ServiceInteractor(standIn.api, MemoryPolicyHelper(), MenuLoaded, cacheManager), cacheManager,
        standIn.prefs, standIn.remindersInteractor(cacheManager)
    )

    /**
     * init runs once per test instance, so the value is set before every test.
     */
    init {
        // A device has an ANDROID_ID; the emulated one starts without.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
    }

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun firstStartCreatesDeviceAndDemoSession() {
        // checkSession returns true after it has registered a device, opened a session and stored
        // both.
        assertTrue(interactor.checkSession().blockingGet())

        assertTrue(standIn.prefs.getDeviceUid().isNotEmpty())
        assertTrue(standIn.prefs.getSessionId().isNotEmpty())
        // The session state is stored as the enum's name, so it is compared with DEMO.name.
        assertEquals(SessionState.DEMO.name, standIn.prefs.getSessionState())
        // The stored session is accepted by the server.
        standIn.api.getAccountSettings().blockingGet()
    }

    @Test
    fun unauthorizedStoredSessionFailsTheCheck() {
        // A stored session already marked UNAUTHORIZED makes the check throw.
        standIn.prefs.setSessionId("old")
        standIn.prefs.setSessionState(SessionState.UNAUTHORIZED.name)

        try {
            // The exception comes from the call itself, before any Single is subscribed; reaching
            // the next line means nothing was thrown.
            interactor.checkSession()
            throw AssertionError("no exception")
        } catch (e: UnauthorizedSessionException) {
        }
    }
}
