/*
 * Drives the payments screen of a Robolectric-built MainActivity against the session's server.
 * Each test signs in through the profile component first, then opens Payments from the drawer and
 * works the screen through its views. It checks the outcome both on screen and through the
 * payments interactor. The private helpers look the list, the header rows and the forms up again
 * on every call, because each refill, card form or deletion can rebuild them. The last test skips
 * the UI: it injects a PurchaseHistoryFragment by hand and attaches a recording view to its
 * presenter after the server is stopped.
 */
package com.tordaria.zabava.v4.ui.purchases.history.presenter

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.MainActivity
import com.tordaria.zabava.v4.ui.purchases.history.view.IPurchaseHistoryView
import com.tordaria.zabava.v4.ui.purchases.history.view.PurchaseHistoryFragment
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import ru.rt.video.app.di.payments.PurchaseHistoryModule
import ru.rt.video.app.feature.payment.api.di.PaymentsDependency
import ru.rt.video.app.feature.payment.view.BankCardFragment
import ru.rt.video.app.feature.payment.view.PaymentMethodInfoDialogFragment
import ru.rt.video.app.feature.payment.view.PaymentMethodsFragment
import ru.rt.video.app.feature.payment.view.RefillSumFragment
import ru.rt.video.app.navigation.api.di.INavigatorProvider
import ru.rt.video.app.profile.api.di.IProfileProvider
import ru.rt.video.app.testing.AppSession
import ru.rt.video.app.testing.RecordingView
import ru.rt.video.app.testing.idleUntil
import ru.rt.video.app.testing.onScreen
import ru.rt.video.app.testing.row
import ru.rt.video.app.testing.shown
import ru.rt.video.app.testing.tapShown
import ru.rt.video.app.testing.text
import java.util.Calendar

/** The payments screen (account, balance, add card, refill, cards, history), opened from the drawer. */
@RunWith(RobolectricTestRunner::class)
class PurchaseHistoryPresenterTest {
    @get:Rule
    val session = AppSession()

    /**
     * The injection manager's components are shared with the app under test, so the interactor
     * below reads the same account the screen shows.
     */
    private val components = CompatInjectionManager.getInstance()
    private val payments = components.findComponent<PaymentsDependency>().getPaymentsInteractor()
    /**
     * Lazy, so the activity is only built when a test first touches it, which every test does
     * after login; the screen therefore starts signed in.
     */
    private val main: MainActivity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    /**
     * All accounts share one password; blockingGet holds the test until the login has finished.
     */
    private fun login(name: String) =
        components.findComponent<IProfileProvider>().loginInteractor.login(name, "secret1").blockingGet()

    /** The drawer's Payments item; the screen's list. */
    private fun openPayments(): RecyclerView {
        val menu = main.findViewById<NavigationView>(R.id.navigationView)!!.menu
        // The Payments item may appear in the drawer only after setup, so the test waits for it
        // before triggering it.
        idleUntil("payments item") { menu.findItem(R.id.navigation_menu_payments) }
        menu.performIdentifierAction(R.id.navigation_menu_payments, 0)
        return paymentsList()
    }

    /**
     * Looked up anew each time rather than kept, because returning from other screens can leave a
     * new PurchaseHistoryFragment in place; the second test relies on this.
     */
    private fun paymentsList(): RecyclerView = main.shown<PurchaseHistoryFragment>().requireView().findViewById(R.id.paymentsRecyclerView)!!

    /** The payments header's horizontal list: the account, then the cards. */
    private fun header(list: RecyclerView): RecyclerView = idleUntil("payments header") { list.findViewById(R.id.recyclerView) }

    /** The account row of the payments header, once it shows [title]. */
    private fun accountRow(list: RecyclerView, title: String): View =
        header(list).also { it.scrollToPosition(0) }.row("account row $title") { it.text(R.id.paymentMethodTitle) == title }

    /** The header's card row (the account fills the width, so the list is scrolled to it). */
    private fun cardRow(list: RecyclerView): View? = header(list).let { header ->
        header.scrollToPosition(1)
        (0 until header.childCount).map { header.getChildAt(it)!! }.firstOrNull { it.findViewById<View>(R.id.bankCardView) != null }
    }

    /** The list a popup window shows (the card's menu). */
    private fun View.listIn(): ListView? = this as? ListView ?: (this as? ViewGroup)?.let { group ->
        (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it)!!.listIn() }
    }

    /**
     * Rows are matched by exact text, so the expected balance is formatted with the same resource
     * as the screen, with the ruble count passed as a float.
     */
    private fun balance(rubles: Int) = main.getString(R.string.account_balance, rubles.toFloat())

    private fun typeIn(fragment: Fragment, id: Int, text: String) =
        fragment.requireView().findViewById<TextView>(id)!!.setText(text)

    private fun fillCardForm() {
        val form = main.shown<BankCardFragment>()
        typeIn(form, R.id.cardNumber, "4111 1111 1111 1111")
        // The expiry is January of next year, with the year cut to two digits, so the card is
        // never expired whenever the test runs.
        typeIn(form, R.id.validThruInput, "01/" + (Calendar.getInstance().get(Calendar.YEAR) + 1) % 100)
        typeIn(form, R.id.cvvInput, "123")
        // The form's mainAction submits the card; the tests then wait on the payments list, not on
        // the form.
        shadowOf(main).clickMenuItem(R.id.mainAction)
    }

    @Test
    fun aRefillWithANewCardPaysAndLeadsBackToPayments() {
        login("payer@mail.test")
        val list = openPayments()
        // The add icon on the account row starts a refill, as the next line expects the
        // RefillSumFragment.
        accountRow(list, balance(0)).findViewById<View>(R.id.paymentMethodAddIcon)!!.tapShown()

        typeIn(main.shown<RefillSumFragment>(), R.id.sum, "300")
        // With no card linked yet, paying leads to the card form that fillCardForm fills.
        shadowOf(main).clickMenuItem(R.id.pay)
        fillCardForm()

        // Waits until the account row shows the new balance, which proves the flow has returned to
        // Payments.
        accountRow(paymentsList(), balance(300))
        // Entering 300 leaves an ossBalance of 30000, so the interactor keeps the balance in
        // hundredths.
        assertEquals(30000, payments.getAccountSummary().blockingGet().ossBalance)
    }

    /** A card added from its row pays a refill (from the account row's info) at once; the refill is done in the history, which still loads once the card is deleted. */
    @Test
    fun aLinkedCardRefillIsDoneAndTheHistoryStillLoadsOnceTheCardIsDeleted() {
        login("card@mail.test")
        // Adding a card from its own row opens the card form without a refill.
        openPayments().row("add card row") { it.text(R.id.text) == main.getString(R.string.add_bank_card) }.tapShown()
        fillCardForm()

        val card = idleUntil("card row") { cardRow(paymentsList()) }
        // Only the last four digits of the typed number stay visible on the card row.
        assertEquals("•••• 1111", card.text(R.id.bankCardNumber))
        accountRow(paymentsList(), balance(0)).tapShown()
        val info = main.shown<PaymentMethodInfoDialogFragment>().requireView()
        assertEquals(main.getString(R.string.account_balance_float, 0f), info.text(R.id.accountBalance))
        info.findViewById<View>(R.id.refillButton)!!.tapShown()
        val methods = main.shown<PaymentMethodsFragment>().requireView().findViewById<RecyclerView>(R.id.paymentMethodsRecycler)!!
        // The linked card's row is the one that carries a card number, which sets it apart from
        // the other payment methods.
        methods.row("linked card method") { it.text(R.id.bankCardNumber) != null }.tapShown()
        typeIn(main.shown<RefillSumFragment>(), R.id.sum, "200")
        // With a linked card, pay needs no card form, and the flow returns straight to Payments.
        shadowOf(main).clickMenuItem(R.id.pay)

        // The finished refill is matched by its payment method text, which ends with "/ Linked
        // card".
        val done = paymentsList().row("the refill, done") { it.text(R.id.paymentMethod)?.endsWith("/ Linked card") == true }
        assertEquals("200 ₽", done.text(R.id.paymentPrice))

        idleUntil("card row") { cardRow(paymentsList()) }.findViewById<View>(R.id.bankCardMoreIcon)!!.tapShown()
        val popup = idleUntil("card menu") {
            // The card menu is a popup window with its own root view, so every window root is
            // searched for the first ListView.
            WindowManagerGlobal.getInstance().let { wm -> wm.viewRootNames.map { wm.getRootView(it) } }.firstNotNullOfOrNull { root -> root.listIn() }
        }
        // The first entry of the card's menu starts the deletion that the dialog below confirms.
        popup.performItemClick(popup.getChildAt(0).onScreen(), 0, popup.getItemIdAtPosition(0))
        idleUntil("delete dialog") { ShadowAlertDialog.getLatestAlertDialog() }.getButton(DialogInterface.BUTTON_POSITIVE).tapShown()
        idleUntil("card gone") { cardRow(paymentsList()) == null }
        // The current fragment is kept so that the wait below accepts only a new
        // PurchaseHistoryFragment after Payments is reopened.
        val first = main.shown<PurchaseHistoryFragment>()
        openPayments()
        idleUntil("Payments opened again") { main.shown<PurchaseHistoryFragment>().takeIf { it !== first } }
        // The refill row must still load after the card behind it is gone.
        paymentsList().row("the refill when Payments is opened again") { it.text(R.id.paymentMethod)?.endsWith("/ Linked card") == true }
        assertEquals(emptyList<Any>(), payments.getBankCards().blockingGet().items)
    }

    @Test
    fun aFailedHistoryLoadShowsTheLoadProblem() {
        login("payer@mail.test")
        // The server is stopped after login, so the login succeeds while the history request made
        // on attach fails.
        session.server.stop()
        val view = RecordingView(IPurchaseHistoryView::class.java)
        PurchaseHistoryFragment().also {
            // The fragment is never shown; it is only injected, and its router is set by hand on
            // the next line so that the presenter can be attached alone.
            main.getActivityComponent().plus(PurchaseHistoryModule).inject(it)
            it.presenter.router = components.findComponent<INavigatorProvider>().router
            it.presenter.attachView(view.view)
        }
        val resources = components.findComponent<PaymentsDependency>().getResourceResolver()
        // The first argument of showMessageWithDetails must be the problem_to_load_data text.
        assertEquals(resources.getString(R.string.problem_to_load_data), view.await("showMessageWithDetails")[0])
    }
}
