package com.tordaria.zabava.v4.ui.purchases.history.presenter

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
import ru.rt.video.app.di.payments.PurchaseHistoryModule
import ru.rt.video.app.feature.payment.api.di.PaymentsDependency
import ru.rt.video.app.feature.payment.uiitem.BankCardItem
import ru.rt.video.app.feature.payment.uiitem.PaymentMethodItem
import ru.rt.video.app.feature.payment.view.DeleteBankCardDialogFragment
import ru.rt.video.app.navigation.api.di.INavigatorProvider
import ru.rt.video.app.networkdata.data.PaymentName
import ru.rt.video.app.payment.api.data.BankCard
import ru.rt.video.app.payment.api.data.InputCardData
import ru.rt.video.app.profile.api.di.IProfileProvider
import ru.rt.video.app.recycler.uiitem.PurchasePlaceholderItem
import ru.rt.video.app.testing.AppSession
import ru.rt.video.app.testing.RecordingView
import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Forward
import java.util.Calendar

/** J17: the payments screen (methods, bound cards, history) for a signed-in account, as its fragment is injected. */
@RunWith(RobolectricTestRunner::class)
class PurchaseHistoryPresenterTest {
    @get:Rule
    val session = AppSession()

    private val components = CompatInjectionManager.a()
    private val payments = components.findComponent<PaymentsDependency>().getPaymentsInteractor()
    private val commands = mutableListOf<Command>()
    private val view = RecordingView(IPurchaseHistoryView::class.java)
    private lateinit var activity: MainActivity

    private fun open(): PurchaseHistoryFragment {
        activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        components.findComponent<PaymentsDependency>().getNavigatorHolder().setNavigator(Navigator { commands += it })
        return PurchaseHistoryFragment().also {
            activity.getActivityComponent().plus(PurchaseHistoryModule).inject(it)
            it.presenter.router = components.findComponent<INavigatorProvider>().router
            it.presenter.attachView(view.view)
        }
    }

    private fun signInWithCard() {
        components.findComponent<IProfileProvider>().loginInteractor.login("payer@mail.test", "secret1").blockingGet()
        val expiry = Calendar.getInstance().apply { add(Calendar.YEAR, 2) }.time
        payments.confirmCardTicket(InputCardData("4111111111111111", expiry, "123", true)).blockingGet()
    }

    @Suppress("UNCHECKED_CAST")
    private fun shownMethods() = view.await("showPaymentMethodsAndBankCards")[0] as List<Any>

    @Test
    fun showsTheAccountFirstThenTheCardAndTheRefillInTheHistory() {
        signInWithCard()
        val card = payments.getBankCards().blockingGet().items!!.single()
        payments.refillAccount(20000, card.id, null).blockingGet()
        open()

        val methods = shownMethods()
        assertEquals(PaymentName.PREPAID, (methods[0] as PaymentMethodItem).paymentMethod.name)
        assertEquals(20000, (methods[0] as PaymentMethodItem).accountSummary.valueOrNull()!!.ossBalance)
        assertEquals(listOf("411111******1111"), methods.drop(1).map { (it as BankCardItem).bankCard.cardNumber })
        @Suppress("UNCHECKED_CAST")
        val history = view.await("setItems")[0] as List<PurchasePlaceholderItem>
        assertEquals(listOf(20000), history.map { it.purchase.amount })
    }

    @Test
    fun aFailedHistoryLoadShowsTheLoadProblem() {
        components.findComponent<IProfileProvider>().loginInteractor.login("payer@mail.test", "secret1").blockingGet()
        session.server.stop()
        open()
        val resources = components.findComponent<PaymentsDependency>().getResourceResolver()
        assertEquals(resources.getString(R.string.problem_to_load_data), view.await("showMessageWithDetails")[0])
    }

    @Test
    fun aCardDeletedInItsDialogLeavesTheList() {
        signInWithCard()
        val fragment = open()
        val card = (shownMethods()[1] as BankCardItem).bankCard
        view.calls.clear()

        fragment.presenter.deleteBankCard(card, fragment.paymentsFlowInteractor)
        val dialogCard = commands.filterIsInstance<Forward>().single { it.screenKey == "DELETE_BANK_CARD" }.transitionData
        val dialog = DeleteBankCardDialogFragment.newInstance(dialogCard as BankCard)
        activity.supportFragmentManager.beginTransaction().add(dialog, "delete").commitNow()
        dialog.presenter.deleteBankCard()

        assertEquals(listOf(PaymentName.PREPAID), shownMethods().map { (it as PaymentMethodItem).paymentMethod.name })
        assertEquals(emptyList<Any>(), payments.getBankCards().blockingGet().items)
    }
}
