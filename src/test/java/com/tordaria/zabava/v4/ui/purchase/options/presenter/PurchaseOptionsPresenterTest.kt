/*
 * Checks the purchase options screen two ways: through MainActivity, routing to a film's page and
 * tapping its options button, and through the presenter built by PurchaseOptionsModule's factory
 * over the billing events manager. Logged in, a tapped option opens BillingFragment and its
 * confirmation dialog; logged out, it opens login. The last test feeds purchase events straight
 * into the events manager and checks the exact calls recorded on an IPurchaseOptionsView.
 */
package com.tordaria.zabava.v4.ui.purchase.options.presenter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.MainActivity
import com.tordaria.zabava.v4.ui.purchase.options.view.IPurchaseOptionsView
import com.tordaria.zabava.v4.ui.purchase.options.view.PurchaseOptionsFragment
import com.tordaria.zabava.v4.ui.mediaview.view.MediaViewFragment
import com.tordaria.zabava.v4.ui.purchase.view.BillingFragment
import com.tordaria.zabava.v4.ui.vod.view.MediaItemFragment
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.rt.video.app.billing.api.di.IBillingFeatureProvider
import ru.rt.video.app.di.INetworkProvider
import ru.rt.video.app.di.purchaseoptions.PurchaseOptionsModule
import ru.rt.video.app.feature.login.view.LoginFragment
import ru.rt.video.app.feature.payment.view.ConfirmDialogFragment
import ru.rt.video.app.navigation.api.di.INavigatorProvider
import ru.rt.video.app.profile.api.di.IProfileProvider
import ru.rt.video.app.testing.AppSession
import ru.rt.video.app.testing.RecordingView
import ru.rt.video.app.testing.idleUntil
import ru.rt.video.app.testing.row
import ru.rt.video.app.testing.shown
import ru.rt.video.app.testing.tapShown
import ru.rt.video.app.testing.text

/** A film's purchase options ("Ways to buy") and the checkout an option opens. */
@RunWith(RobolectricTestRunner::class)
class PurchaseOptionsPresenterTest {
    @get:Rule
    val session = AppSession()

    private val components = CompatInjectionManager.getInstance()
    /**
     * Lazy, so the network component is looked up on first use, inside a test.
     */
    private val api by lazy { components.findComponent<INetworkProvider>().getRemoteApi() }

    private val main by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    /** The film's page (opened as a tapped card opens it), then its "Ways to buy" button: the options list. */
    private fun waysToBuy(filmId: Int): RecyclerView {
        // The media view must be shown before routing, so the film page opens from it.
        main.shown<MediaViewFragment>()
        // navigateWithData with the fetched media item opens its page as a tapped card would.
        components.findComponent<INavigatorProvider>().router.navigateWithData(api.getMediaItem(filmId).blockingGet())
        idleUntil("Ways to buy") { main.shown<MediaItemFragment>().view?.findViewById<View>(R.id.purchaseOptionsButton)?.takeIf { it.isShown } }
            .tapShown()
        return main.shown<PurchaseOptionsFragment>().requireView().findViewById(R.id.purchaseOptionsRecycler)!!
    }

    /** "Ways to buy" lists the film's options; one tapped opens the checkout, which for a personal account pays through the payments API (its confirmation first). */
    @Test
    fun waysToBuyListsTheOptionsAndAnOptionOpensTheCheckout() {
        components.findComponent<IProfileProvider>().loginInteractor.login("buyer@mail.test", "secret1").blockingGet()
        // The expected titles, in the API's order.
        val titles = api.getMediaItem(1001).blockingGet().purchaseOptions!!.map { it.purchaseInfo.title }
        val options = waysToBuy(1001)
        // The list holds one row per option plus one more at index 0, so options start at child 1.
        options.row("the options") { options.childCount == titles.size + 1 }
        // Children 1 to n must show the API titles in order; with two options that means children
        // 1 and 2.
        assertEquals(titles, (1..titles.size).map { options.getChildAt(it)!!.text(R.id.purchaseOptionTitle) })

        // Child 1 is the first option.
        options.getChildAt(1)!!.tapShown()
        main.shown<BillingFragment>()
        main.shown<ConfirmDialogFragment>()
    }

    @Test
    fun anOptionTappedLoggedOutAsksToLogIn() {
        // Logged out, tapping the first row that has a title leads to login instead of checkout.
        waysToBuy(1001).row("an option") { it.text(R.id.purchaseOptionTitle) != null }.tapShown()
        main.shown<LoginFragment>()
    }

    @Test
    fun onlyAPurchaseOfItsOwnOptionClosesTheDialog() {
        // own holds film 1001's options, other an option of film 1002.
        val own = api.getMediaItem(1001).blockingGet().purchaseOptions!!
        val other = api.getMediaItem(1002).blockingGet().purchaseOptions!!.first()
        val events = components.findComponent<IBillingFeatureProvider>().billingEventsManager
        // Built by the module's factory with the app's events manager, so the events below reach
        // it.
        val presenter = PurchaseOptionsModule.providePurchaseOptionsPresenter(events)
        presenter.setPurchaseOptions(own)
        val rec = RecordingView(IPurchaseOptionsView::class.java)
        presenter.attachView(rec.view)

        // A successful purchase of an own option makes it the primary option.
        events.onPurchaseSuccess(own.first())
        assertEquals(own.first(), rec.await("setPrimaryOption")[0])
        // Starting a purchase of another film's option leaves the dialog open.
        events.startPurchase(other)
        assertFalse(rec.called("close"))
        events.startPurchase(own.first())
        rec.await("close")
        // The exact call order: success sets the primary and secondary options, and only the own
        // option's start closes the dialog.
        assertEquals(listOf("setPrimaryOption", "setSecondaryOption", "close"), rec.calls.map { it.first })
    }
}
