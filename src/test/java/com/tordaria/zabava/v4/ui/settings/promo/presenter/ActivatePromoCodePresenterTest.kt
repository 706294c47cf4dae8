/*
 * Tests promo code activation for an account logged in by email. The lazy presenter logs in,
 * injects ActivatePromoCodeFragment through the activity component with ChangeSettingModule, and
 * attaches a RecordingView. Tests call onActivateClick, wait for the recorded outcome, and read
 * the account balance from the payments interactor, so a credit shows up as a changed ossBalance.
 * The last test instead drives the real screen in a fully set-up MainActivity, to check that the
 * typed text survives a pause and resume.
 */
package com.tordaria.zabava.v4.ui.settings.promo.presenter

import android.os.Looper
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.MainActivity
import com.tordaria.zabava.v4.ui.settings.promo.view.ActivatePromoCodeFragment
import com.tordaria.zabava.v4.ui.settings.promo.view.ActivatePromoCodeView
import com.tordaria.zabava.v4.ui.widget.FormEditText
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.rt.video.app.di.settings.change.ChangeSettingModule
import ru.rt.video.app.feature.payment.api.di.PaymentsDependency
import ru.rt.video.app.profile.api.di.IProfileProvider
import ru.rt.video.app.testing.AppSession
import ru.rt.video.app.testing.RecordingView
import ru.rt.video.app.testing.onScreen
import ru.rt.video.app.testing.select
import ru.rt.video.app.testing.shown
import java.time.Duration

/** Activating a promo code from settings, as ActivatePromoCodeFragment is injected. */
@RunWith(RobolectricTestRunner::class)
class ActivatePromoCodePresenterTest {
    @get:Rule
    val session = AppSession()

    private val components = CompatInjectionManager.getInstance()
    private val view = RecordingView(ActivatePromoCodeView::class.java)
    private val presenter by lazy {
        // The login blocks, so the session exists before the fragment's presenter makes any
        // request.
        components.findComponent<IProfileProvider>().loginInteractor.login("promo@mail.test", "secret1").blockingGet()
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        ActivatePromoCodeFragment().also { activity.getActivityComponent().plus(ChangeSettingModule).inject(it) }.presenter
            .also { it.attachView(view.view) }
    }

    /**
     * Reads the balance from the server on every call. A credited code raises it to 50000, and a
     * refused one leaves it at 0.
     */
    private fun balance() = components.findComponent<PaymentsDependency>().getPaymentsInteractor().getAccountSummary().blockingGet().ossBalance

    @Test
    fun aValidCodeCreditsTheAccountAndClosesTheScreen() {
        presenter.onActivateClick("WELCOME2024")
        view.await("onPromoCodeSuccess")
        assertEquals(50000, balance())
    }

    @Test
    fun aCodeUsedTwiceIsRefusedByTheServerAndCreditedOnce() {
        presenter.onActivateClick("WELCOME2024")
        view.await("onPromoCodeSuccess")
        // The server matches the lower-case repeat to the code already used, so it refuses it and
        // the balance still shows a single credit of 50000.
        presenter.onActivateClick("welcome2024")
        assertEquals(listOf("Promo code already used"), view.await("showError"))
        assertEquals(50000, balance())
    }

    /** A refused code blocks the next try for a three-second countdown, shown second by second. */
    @Test
    fun aTooShortCodeIsRefusedAndTheCountdownRunsBeforeTheNextTry() {
        presenter.onActivateClick("SHORT")
        val resources = components.findComponent<PaymentsDependency>().getResourceResolver()
        // The message for a too-short code comes from the resource resolver, so the expected text
        // is whatever that string resource holds.
        assertEquals(listOf(resources.getStringById(R.string.promocode_not_valid_error)), view.await("showError"))
        // Advances the main looper one second at a time until showActivate is recorded, for at
        // most ten steps. Each step lets the countdown emit one showTimer value.
        repeat(10) { if (!view.called("showActivate")) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        // A three-second countdown gives four ticks, from 00:03 down to 00:00, in that order.
        assertEquals(listOf("00:03", "00:02", "00:01", "00:00"), view.calls.filter { it.first == "showTimer" }.map { it.second[0] })
        assertEquals(0, balance())
    }

    /** The code typed in stays when the user leaves the screen for a moment (another app in front) and comes back. */
    @Test
    fun theTypedCodeStaysWhenTheScreenIsPausedAndResumed() {
        // This test never touches the lazy presenter, so it has to log in itself.
        components.findComponent<IProfileProvider>().loginInteractor.login("promo@mail.test", "secret1").blockingGet()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().select(R.id.navigation_promocode)
        val code = main.get().shown<ActivatePromoCodeFragment>().requireView().findViewById<FormEditText>(R.id.codeText)!!.getFormEditText()
        code.onScreen().setText("WELCOME2024")
        // The activity is paused and resumed without being recreated, so the same EditText is read
        // back.
        main.pause().resume()
        assertEquals("WELCOME2024", code.text.toString())
    }
}
