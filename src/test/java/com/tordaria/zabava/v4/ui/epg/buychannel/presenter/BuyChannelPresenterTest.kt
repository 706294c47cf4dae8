/*
 * Checks the buy-channel paywall presenter. The presenter is injected with a BuyChannelModule for
 * a chosen channel and attached to a RecordingView. Purchases are started, completed or cancelled
 * through the shared billing events manager, and each test then awaits what the presenter asks its
 * view to do.
 */
package com.tordaria.zabava.v4.ui.epg.buychannel.presenter

import android.os.Looper
import com.tordaria.zabava.v4.ui.MainActivity
import com.tordaria.zabava.v4.ui.epg.buychannel.view.BuyChannelFragment
import com.tordaria.zabava.v4.ui.epg.buychannel.view.IBuyChannelView
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.rt.video.app.billing.api.di.IBillingFeatureProvider
import ru.rt.video.app.di.buychannel.BuyChannelModule
import ru.rt.video.app.domain.api.di.IDomainProvider
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.PurchaseOption
import ru.rt.video.app.networkdata.data.Service
import ru.rt.video.app.testing.AppSession
import ru.rt.video.app.testing.RecordingView

/** The buy-channel paywall's presenter, as BuyChannelFragment's BuyChannelComponent injects it. */
@RunWith(RobolectricTestRunner::class)
class BuyChannelPresenterTest {
    @get:Rule
    val session = AppSession()

    private val view = RecordingView(IBuyChannelView::class.java)
    /**
     * The billing feature's shared events manager. Purchase events emitted on it reach every
     * presenter subscribed to it, including the paywall under test.
     */
    private val billingEvents = CompatInjectionManager.getInstance().findComponent<IBillingFeatureProvider>().billingEventsManager

    /**
     * Loads a channel, with its purchase options, through the TV interactor and blocks until it
     * arrives.
     */
    private fun channel(id: Int): Channel =
        CompatInjectionManager.getInstance().findComponent<IDomainProvider>().getTvInteractor().loadChannel(id).blockingGet()

    /** Injects the paywall as BuyChannelFragment.onCreate does for the channel in its arguments. */
    private fun openPaywall(channel: Channel): BuyChannelPresenter {
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        val fragment = BuyChannelFragment()
        activity.getActivityComponent().plus(BuyChannelModule(channel)).inject(fragment)
        return fragment.presenter.also { it.attachView(view.view) }
    }

    @Test
    fun paywallOffersTheChannelsOptionsAndClosesOnceThisChannelIsBought() {
        val sport = channel(104)
        openPaywall(sport)
        assertTrue((view.await("showTvPackageInfoText")[0] as String).contains("Sport Arena"))
        val offered = view.await("setupPurchaseButtons")[0] as Channel
        // The offered channel keeps its purchase options in their given order: 1041 first, then
        // 3019.
        assertEquals(listOf(1041, 3019), offered.purchaseOptions!!.map { it.id })

        // Buying an option of another channel (105) must not close this paywall. Idling the main
        // looper first lets any reaction run before the check.
        billingEvents.startPurchase(channel(105).purchaseOptions!!.first())
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(view.called("closeScreenEndNavigateToSingleEpg"))
        billingEvents.startPurchase(sport.purchaseOptions!!.first())
        view.await("closeScreenEndNavigateToSingleEpg")
    }

    @Test
    fun thePackageNamedFirstIsTheOneWhoseDetailsAreShown() {
        val sport = channel(104)
        // With the options reversed, the package option comes first, so its name and its service,
        // 301, are the ones shown.
        openPaywall(sport.copy(purchaseOptions = ArrayList(sport.purchaseOptions!!.reversed())))
        assertTrue((view.await("showTvPackageInfoText")[0] as String).contains("Sport pack"))
        assertEquals(301, (view.await("showServiceData")[0] as Service).id)
    }

    @Test
    fun aPurchaseInProgressLeadsTheButtonsAndItsEndSetsThemBack() {
        val option = channel(104).purchaseOptions!!.first()
        openPaywall(channel(104))
        // A purchase success reported for an option makes it the primary button, and a
        // cancellation sets it back as secondary.
        billingEvents.onPurchaseSuccess(option)
        assertEquals(option, view.await("setPrimaryOption")[0] as PurchaseOption)
        billingEvents.cancelPurchase(option)
        assertEquals(option, view.await("setSecondaryOption")[0] as PurchaseOption)
    }
}
