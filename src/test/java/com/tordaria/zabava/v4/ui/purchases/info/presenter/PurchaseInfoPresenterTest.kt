/*
 * Checks how a purchase's details screen loads what was bought. The open helper signs in and
 * refills the account once, so that the history holds exactly one purchase. It reads that purchase
 * straight from the remote API and copies it with the content type and id under test. It then
 * builds the details fragment through its factory, adds it to a created MainActivity and attaches
 * a recording view to its presenter, so the tests can read which view methods were called. The
 * first test instead buys a film through the API and reaches its details from the history list in
 * the UI.
 */
package com.tordaria.zabava.v4.ui.purchases.info.presenter

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.MainActivity
import com.tordaria.zabava.v4.ui.purchases.history.view.PurchaseHistoryFragment
import com.tordaria.zabava.v4.ui.purchases.info.PurchaseInfoFragmentFactory
import com.tordaria.zabava.v4.ui.purchases.info.view.PurchaseInfoFragment
import com.tordaria.zabava.v4.ui.purchases.info.view.PurchaseInfoView
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.rt.video.app.di.INetworkProvider
import ru.rt.video.app.feature.payment.api.di.PaymentsDependency
import ru.rt.video.app.networkdata.data.BuyContentRequest
import ru.rt.video.app.networkdata.data.ContentType
import ru.rt.video.app.networkdata.data.PromoCodeRequest
import ru.rt.video.app.networkdata.data.Purchase
import ru.rt.video.app.networkdata.data.Service
import ru.rt.video.app.profile.api.di.IProfileProvider
import ru.rt.video.app.testing.AppSession
import ru.rt.video.app.testing.RecordingView
import ru.rt.video.app.testing.idleUntil
import ru.rt.video.app.testing.row
import ru.rt.video.app.testing.shown
import ru.rt.video.app.testing.tapShown
import ru.rt.video.app.testing.text

/** A purchase's details opened from the history, loading the bought item or service. */
@RunWith(RobolectricTestRunner::class)
class PurchaseInfoPresenterTest {
    @get:Rule
    val session = AppSession()

    private val components = CompatInjectionManager.getInstance()
    /**
     * JUnit makes a new test instance per test, so each test records into a fresh view.
     */
    private val view = RecordingView(PurchaseInfoView::class.java)

    /** A purchase as the history lists it (a refill, the one kind an unsigned app can make), pointed at [type] and [id]. */
    private fun open(type: ContentType?, id: Int) {
        components.findComponent<IProfileProvider>().loginInteractor.login("info@mail.test", "secret1").blockingGet()
        val payments = components.findComponent<PaymentsDependency>().getPaymentsInteractor()
        // A single refill makes the history hold exactly one entry; single() below fails on none
        // or on more.
        payments.refillAccount(15000, null, null).blockingGet()
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        val listed = components.findComponent<INetworkProvider>().getRemoteApi().getPurchaseHistory(0, 30).blockingGet().items
        // copy keeps every other field of the listed purchase and changes only what the presenter
        // should load.
        val purchase: Purchase = listed.single().copy(contentType = type, contentId = id)
        val fragment = PurchaseInfoFragmentFactory.createFragment(activity.resources, purchase) as PurchaseInfoFragment
        // commitNow adds the fragment at once, so it is attached to the activity before its
        // presenter is used.
        activity.supportFragmentManager.beginTransaction().add(fragment, "info").commitNow()
        fragment.presenter.attachView(view.view)
    }

    /** A film bought from the balance is a row of the payments history; tapped, it opens the purchase's details with the film. */
    @Test
    fun aHistoryRowOpensThePurchaseWithItsFilm() {
        components.findComponent<IProfileProvider>().loginInteractor.login("info@mail.test", "secret1").blockingGet()
        val api = components.findComponent<INetworkProvider>().getRemoteApi()
        api.activatePromoCode(PromoCodeRequest("WELCOME2024")).blockingGet()
        val option = api.getMediaItem(1003).blockingGet().purchaseOptions!!.first()
        // The purchase goes through the API alone: the first purchase option of item 1003, paid
        // with method 1 and already confirmed, so the history has a row for it when Payments
        // opens.
        api.buy(BuyContentRequest(purchaseOptionId = option.id, paymentMethodId = 1, isConfirmed = true)).blockingGet()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = main.findViewById<NavigationView>(R.id.navigationView)!!.menu
        idleUntil("payments item") { menu.findItem(R.id.navigation_menu_payments) }
        menu.performIdentifierAction(R.id.navigation_menu_payments, 0)

        main.shown<PurchaseHistoryFragment>().requireView().findViewById<RecyclerView>(R.id.paymentsRecyclerView)!!
            .row("the purchase") { it.text(R.id.paymentDescription) == "Last summer" }.tapShown()
        val info = main.shown<PurchaseInfoFragment>()
        // The title is awaited because the film is loaded only after the details screen opens.
        idleUntil("the film") { info.view?.text(R.id.purchaseMediaTitle) == "Last summer" }
    }

    @Test
    fun aBoughtServiceIsLoaded() {
        open(ContentType.SERVICE, 303)
        // The loaded Service is the first argument of showPurchaseInfoData.
        assertEquals("Cinema pass", (view.await("showPurchaseInfoData")[0] as Service).name)
    }

    @Test
    fun aMissingItemShowsTheServerError() {
        // No item with this id exists on the server, so the load fails: the presenter shows an
        // error toast and never reaches showPurchaseInfoData.
        open(ContentType.MEDIA_ITEM, 999999)
        view.await("showErrorToast")
        assertFalse(view.called("showPurchaseInfoData"))
    }

    @Test
    fun aRefillLoadsNothing() {
        // With no content type, as a refill has, the presenter starts no load, so it never calls
        // showProgress.
        open(null, 0)
        assertFalse(view.called("showProgress"))
    }
}
