/*
 * Tests PinInteractor against StandInApi, which supplies the api and prefs and is stopped after
 * every test, so each test starts with PIN 0000 valid. The tests validate PINs on the server, then
 * change the PIN and check both the server and the getPinChangeResults stream.
 */
package ru.rt.video.app.pincode.interactor

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.rt.video.app.domain.StandInApi
import ru.rt.video.app.exception.ApiException
import ru.rt.video.app.pincode.api.data.PinChangeResult
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PinInteractorTest {

    private val standIn = StandInApi()
    private val interactor = PinInteractor(standIn.api, standIn.prefs)

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun validatesThePinOnTheServer() {
        assertTrue(interactor.validatePin("0000").blockingGet().valid)
        assertFalse(interactor.validatePin("1234").blockingGet().valid)
    }

    @Test
    fun changedPinTakesTheNewPinFirstAndIsAnnounced() {
        // The observer is attached before changePin so that the change's emission is captured.
        val changes = interactor.getPinChangeResults().test()

        // The new PIN comes first and the old PIN second.
        interactor.changePin("4321", "0000").blockingGet()

        assertTrue(interactor.validatePin("4321").blockingGet().valid)
        // assertValue needs exactly one emission, carrying success and the new PIN.
        changes.assertValue(PinChangeResult(true, "4321"))
    }

    @Test
    fun wrongOldPinFailsAndAnnouncesNothing() {
        val changes = interactor.getPinChangeResults().test()

        // test() with awaitTerminalEvent captures the error instead of throwing it, and waits at
        // most ten seconds.
        val error = interactor.changePin("4321", "9999").test()
            .apply { awaitTerminalEvent(10, TimeUnit.SECONDS) }.errors().single()

        // The server's error code reaches the caller on ApiException.errorResponse.
        assertEquals(1_000_007, (error as ApiException).errorResponse.errorCode)
        // The failed change leaves the old PIN valid.
        assertTrue(interactor.validatePin("0000").blockingGet().valid)
        changes.assertNoValues()
    }
}
