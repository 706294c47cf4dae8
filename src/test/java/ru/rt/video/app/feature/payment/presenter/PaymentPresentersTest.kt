/*
 * Tests the refill-sum screen and the bank-card form by adding their real fragments to a
 * MainActivity, so their presenters come from the fragments' own injection, and attaching
 * RecordingView objects as their views. A Navigator that only records commands replaces the app's
 * navigator, so a Forward can be read back with its screen key and data. The activity is lazy: its
 * first use signs in a card test account, then creates the activity and installs that Navigator.
 * The payments interactor is also used directly to check what the server kept.
 */
package ru.rt.video.app.feature.payment.presenter

import android.os.Looper
import androidx.fragment.app.Fragment
import com.tordaria.zabava.v4.ui.MainActivity
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.rt.video.app.feature.payment.api.di.PaymentsDependency
import ru.rt.video.app.feature.payment.api.navigation.IPaymentsRouter
import ru.rt.video.app.feature.payment.view.AddBankCardInputData
import ru.rt.video.app.feature.payment.view.BankCardFragment
import ru.rt.video.app.feature.payment.view.BundleGenerator
import ru.rt.video.app.feature.payment.view.IAddBankCardView
import ru.rt.video.app.feature.payment.view.IRefillSumView
import ru.rt.video.app.feature.payment.view.RefillAccountInputData
import ru.rt.video.app.feature.payment.view.RefillSumFragment
import com.tordaria.zabava.v4.app4.R
import ru.rt.video.app.payment.api.data.InputCardData
import ru.rt.video.app.payment.api.data.BindBankCardState
import ru.rt.video.app.profile.api.di.IProfileProvider
import ru.rt.video.app.testing.AppSession
import ru.rt.video.app.testing.RecordingView
import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Forward
import java.util.Calendar
import java.util.concurrent.TimeUnit

/** The refill sum's limits and the bank card form, through their fragments' injection. */
@RunWith(RobolectricTestRunner::class)
class PaymentPresentersTest {
    @get:Rule
    val session = AppSession()

    /**
     * The component, its interactor and the command list are set up when the test instance is
     * built, before any activity exists.
     */
    private val components = CompatInjectionManager.getInstance()
    private val dependency = components.findComponent<PaymentsDependency>()
    private val payments = dependency.getPaymentsInteractor()
    /**
     * Every navigation command the router sends lands here once the activity's Navigator is set.
     */
    private val commands = mutableListOf<Command>()
    private val activity by lazy {
        components.findComponent<IProfileProvider>().loginInteractor.login("card@mail.test", "secret1").blockingGet()
        Robolectric.buildActivity(MainActivity::class.java).create().get()
            .also { dependency.getNavigatorHolder().setNavigator(Navigator { commands += it }) }
    }

    /**
     * Adds the fragment without a container under its class name, using commitNow, so its view and
     * presenter exist when this returns; touching activity here may trigger the lazy sign-in.
     */
    private fun <F : Fragment> add(fragment: F): F =
        fragment.also { activity.supportFragmentManager.beginTransaction().add(it, it.javaClass.name).commitNow() }

    /**
     * Idles the main looper every 20 ms until a Forward with that screen key has been recorded,
     * failing with the recorded commands after 20 seconds; returns the transition data of the last
     * matching Forward.
     */
    private fun forwarded(screen: String): Any? {
        val deadline = System.currentTimeMillis() + 20_000
        while (commands.none { it is Forward && it.screenKey == screen }) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < deadline) { "$screen was not opened; commands: $commands" }
            Thread.sleep(20)
        }
        return commands.filterIsInstance<Forward>().last { it.screenKey == screen }.transitionData
    }

    /**
     * Card data with an expiry two years ahead and a filled code, so only the number can make the
     * card invalid.
     */
    private fun card(number: String) =
        InputCardData(number, Calendar.getInstance().apply { add(Calendar.YEAR, 2) }.time, "123", true)

    @Test
    fun aRefillSumOutsideTheLimitsIsRefusedAndWithoutACardTheCardFormOpens() {
        // Read only for its side effects: the sign-in and the recording Navigator.
        activity
        val response = payments.getPaymentMethods("account_refill").blockingGet()
        val sum = add(RefillSumFragment.newInstance(BundleGenerator.createRefillSumArgs(response, null)))
        val view = RecordingView(IRefillSumView::class.java)
        sum.presenter.attachView(view.view)

        // 50 is below the lower limit; the expected message is the resource text formatted with
        // the limits 100 and 15000.
        sum.presenter.refillAccount("50")
        assertEquals(listOf(dependency.getResourceResolver().getString(R.string.refill_incorrect_sum, 100, 15000)), view.await("showIncorrectSumError"))
        // A valid sum makes the view run a router action; invoking that action with the payments
        // router is what sends the Forward.
        sum.presenter.refillAccount("300")
        @Suppress("UNCHECKED_CAST")
        (view.await("doWithRouter")[0] as IPaymentsRouter.() -> Unit).invoke(dependency.getPaymentsRouter())
        val input = forwarded("ADD_BANK_CARD") as RefillAccountInputData
        // With no saved card, the card form opens for payment method 2, and the typed 300 arrives
        // as 30000, a hundred times the entered sum.
        assertEquals(listOf(2, 30000), listOf(input.paymentMethodId, input.refillSum))
    }

    @Test
    fun theCardFormAcceptsOnlyCompleteUnexpiredDataAndABadCardFailsItsBinding() {
        val form = add(BankCardFragment.newInstance(AddBankCardInputData))
        val view = RecordingView(IAddBankCardView::class.java)
        form.presenter.attachView(view.view)
        // The year after the current one, as its last two digits (year modulo 100), to build an
        // expiry in the future.
        val nextYear = (Calendar.getInstance().get(Calendar.YEAR) + 1) % 100
        form.presenter.cardNumberSubject.onNext("4111 1111 1111 1111")
        form.presenter.cvvSubject.onNext("123")
        // An expiry in the past keeps the add action hidden even though the number and code are
        // filled in.
        form.presenter.validThruSubject.onNext("01/20")
        form.presenter.validThruStateSubject.onNext(false)
        assertEquals(listOf(false), view.await("setAddBankCardActionVisibility"))
        assertEquals(listOf(true), view.await("setValidThruState"))
        // Only the future expiry makes the add action visible.
        form.presenter.validThruSubject.onNext("01/$nextYear")
        assertEquals(listOf(true), view.await("setAddBankCardActionVisibility"))

        // The failing binding is started through the interactor itself, yet the form's presenter
        // records it as FAILED under the card number, and no card is stored on the server.
        val error = payments.confirmCardTicket(card("4111111111111112")).test().awaitDone(20, TimeUnit.SECONDS).errors().single()
        assertEquals("Card data are not valid", error.message)
        view.await("setAddBankCardActionVisibility")
        assertEquals(BindBankCardState.FAILED, form.presenter.bindingResults["4111111111111112"]?.state)
        assertTrue(payments.getBankCards().blockingGet().items!!.isEmpty())
    }
}
