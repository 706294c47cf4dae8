/*
 * Tests ProfileInteractor against StandInApi with a fresh CacheManager, PricesPresent and the
 * shared reminders helper. Each test creates a profile, then switches to it or deletes it. A
 * switch is checked in four places: the active-profile stream, the stored prefs, the interactor's
 * current profile and the server's profile list. StandInApi is stopped after each test.
 */
package ru.rt.video.app.profile.interactors

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.rt.video.app.domain.StandInApi
import ru.rt.video.app.networkdata.data.CreateProfileParams
import ru.rt.video.app.utils.CacheManager

@RunWith(RobolectricTestRunner::class)
class ProfileInteractorTest {

    private val standIn = StandInApi()
    private val cacheManager = CacheManager()
    private val interactor =
        ProfileInteractor(standIn.api, cacheManager, standIn.prefs, PricesPresent, standIn.remindersInteractor(cacheManager))

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun switchMakesTheProfileCurrentOnServerAndHere() {
        // Subscribed before the switch so its emission is seen; assertValue also requires that
        // this is the only value.
        val switched = interactor.observeActiveProfile().test()
        val kids = interactor.createProfile(CreateProfileParams("Kids")).blockingGet()

        // 0000 is the PIN that StandInApi starts with, as PinInteractorTest validates.
        interactor.switchProfile(kids, "0000").blockingGet()

        switched.assertValue(kids)
        assertEquals(kids.id, standIn.prefs.getProfileId())
        assertEquals(kids.id, interactor.getCurrentProfile().blockingGet().valueOrNull()?.id)
        assertEquals(kids.id, standIn.api.getProfiles().blockingGet().currentProfileId)
    }

    @Test
    fun deletedProfileIsGoneFromTheList() {
        val kids = interactor.createProfile(CreateProfileParams("Kids")).blockingGet()

        interactor.deleteProfile(kids, "0000").blockingGet()

        // The count goes back to 1, so the list held one profile besides Kids.
        assertEquals(1, interactor.loadProfiles().blockingGet().items.size)
    }
}
