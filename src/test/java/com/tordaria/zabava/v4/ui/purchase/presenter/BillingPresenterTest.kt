/*
 * Builds BillingPresenter by hand from the components' parts and a payments component made over a
 * bare activity, with both navigators replaced by ones that append every router command to
 * commands. The first test waits on that list for the confirmation, then the refill offer, then a
 * BackTo of the billing screen. The second drives the full UI from a film's buy button and watches
 * resumed fragments and the latest dialog. until runs the main looper and polls, failing after
 * twenty seconds with the commands seen so far.
 */
package com.tordaria.zabava.v4.ui.purchase.presenter

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.tordaria.zabava.dagger.v2.application.IUtilitiesProvider
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.MainActivity
import com.tordaria.zabava.v4.ui.mediaview.view.MediaViewFragment
import com.tordaria.zabava.v4.ui.purchase.view.BillingFragment
import com.tordaria.zabava.v4.ui.purchase.view.BillingView
import com.tordaria.zabava.v4.ui.vod.view.MediaItemFragment
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.rt.video.app.analytic.di.IAnalyticsProvider
import ru.rt.video.app.billing.api.di.IBillingFeatureProvider
import ru.rt.video.app.di.INetworkProvider
import ru.rt.video.app.feature.payment.api.di.PaymentsDependency
import ru.rt.video.app.feature.payment.di.DaggerPaymentsComponent
import ru.rt.video.app.feature.payment.di.PaymentsModule
import ru.rt.video.app.navigation.api.di.INavigatorProvider
import ru.rt.video.app.networkdata.data.PurchaseOption
import ru.rt.video.app.feature.payment.presenter.RefillDuringPurchasePresenter
import ru.rt.video.app.pincode.api.di.IPinCodeProvider
import ru.rt.video.app.profile.api.di.IProfileProvider
import ru.rt.video.app.testing.AppSession
import ru.rt.video.app.testing.RecordingView
import ru.rt.video.app.testing.idleUntil
import ru.rt.video.app.testing.shown
import ru.rt.video.app.testing.tapShown
import ru.rt.video.app.utils.di.IUtilsProvider
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.commands.BackTo
import ru.terrakok.cicerone.commands.Forward

/**
 * The billing screen's presenter, built as BillingModule's factory builds it. This package is
 * not release-signed, so every purchase is refused before anything is bought.
 */
@RunWith(RobolectricTestRunner::class)
class BillingPresenterTest {
    @get:Rule
    val session = AppSession()

    private val components = CompatInjectionManager.getInstance()
    /**
     * Every command the recording navigators receive, in order; tests search it and until prints
     * it on timeout.
     */
    private val commands = mutableListOf<Command>()

    /**
     * The first purchase option of media item 1001, read from the remote API.
     */
    private fun mediaItemOption(): PurchaseOption =
        components.findComponent<INetworkProvider>().getRemoteApi().getMediaItem(1001).blockingGet().purchaseOptions!!.first()

    private fun presenter(option: PurchaseOption): BillingPresenter {
        // A bare activity, only created, hosts the payments module's fragment container.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        val payments = DaggerPaymentsComponent.builder()
            .paymentsDependency(components.findComponent<PaymentsDependency>())
            .paymentsModule(PaymentsModule(activity, R.id.fragmentContainer))
            .build()
        val billing = components.findComponent<IBillingFeatureProvider>()
        val utilities = components.findComponent<IUtilitiesProvider>()
        val utils = components.findComponent<IUtilsProvider>()
        val analytics = components.findComponent<IAnalyticsProvider>()
        val navigation = components.findComponent<INavigatorProvider>()
        // This navigator records commands instead of changing fragments.
        navigation.navigatorHolder.setNavigator(Navigator { commands += it })
        // Arguments follow the constructor's order; the router is set right after construction,
        // before attachView.
        return BillingPresenter(
            billing.billingManager, billing.billingInteractor, payments.getPaymentsFlowInteractor(), utils.rxSchedulers,
            utilities.errorMessageResolver, utilities.resourceResolver, analytics.getAnalyticManager(),
            analytics.getAppsFlyerAnalyticManager(), option, null, null,
            components.findComponent<IPinCodeProvider>().getPinCodeHelper(), utilities.profilePrefs,
            billing.billingEventsManager, utils.cacheManager
        ).also { it.router = navigation.router }
    }

    private fun until(what: String, condition: () -> Boolean) {
        // Twenty seconds from the first check.
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            // Running the main looper lets posted work and results land between checks.
            shadowOf(Looper.getMainLooper()).idle()
            // check throws IllegalStateException naming what did not happen and listing the
            // commands seen so far.
            check(System.currentTimeMillis() < deadline) { "$what did not happen; commands: $commands" }
            // The short sleep gives background work time between polls.
            Thread.sleep(20)
        }
    }

    /**
     * A registered account pays through the payments API: the buy is confirmed in the dialog, the
     * signature check refuses it, the refusal comes with the refill offer, and declining the refill
     * counts as the user cancelling the purchase, with no error dialog.
     */
    @Test
    fun paymentsApiPurchaseIsRefusedAndDecliningTheRefillCancelsIt() {
        components.findComponent<IProfileProvider>().loginInteractor.login("buyer@mail.test", "secret1").blockingGet()
        val option = mediaItemOption()
        val dependency = components.findComponent<PaymentsDependency>()
        // The payments feature routes through its own navigator holder, so it also gets a
        // recording navigator.
        dependency.getNavigatorHolder().setNavigator(Navigator { commands += it })
        val rec = RecordingView(BillingView::class.java)
        // No other call follows, so attaching the view is what starts the purchase flow.
        presenter(option).attachView(rec.view)

        until("the purchase confirmation") { commands.any { it is Forward && it.screenKey == "CONFIRM_PURCHASE" } }
        // The refill offer is awaited only after card input is enabled on the payments interactor.
        dependency.getPaymentsInteractor().setCardInputEnabled(true)
        until("the refill offer") { commands.any { it is Forward && it.screenKey == "REFILL_DURING_PURCHASE" } }
        val offer = commands.filterIsInstance<Forward>().first { it.screenKey == "REFILL_DURING_PURCHASE" }
        // The offer's transitionData must be the purchase_app_is_cracked string, tying the offer
        // to the refusal.
        assertEquals(dependency.getResourceResolver().getStringById(ru.rt.video.app.payment.R.string.purchase_app_is_cracked), offer.transitionData)

        // A new RefillDuringPurchasePresenter over the same interactor declines the refill, as
        // that screen would.
        RefillDuringPurchasePresenter(dependency.getPaymentsInteractor()).disableRefill()
        // The flow ends by going back to the billing screen key.
        until("the billing screen closing") { commands.any { it is BackTo && it.screenKey == "BILLING_SCREEN" } }
        // No showDialog on the billing view: declining counts as a cancel, not an error.
        assertFalse(rec.called("showDialog"))
    }

    /**
     * An account without a personal account (the content names its login) buys a film from its page through Play
     * Billing, which refuses this unsigned app: the dialog says the feature is not supported.
     */
    @Test
    fun anAccountWithoutAPersonalAccountBuysThroughPlayBillingWhichRefusesTheUnsignedApp() {
        components.findComponent<IProfileProvider>().loginInteractor.login("store@mail.test", "secret1").blockingGet()
        // The full activity, set up, so the real screens and checkout run.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.shown<MediaViewFragment>()
        components.findComponent<INavigatorProvider>().router.navigateWithData(
            components.findComponent<INetworkProvider>().getRemoteApi().getMediaItem(1001).blockingGet())
        val buy = idleUntil("the buy button") { main.shown<MediaItemFragment>().view?.findViewById<View>(R.id.buyButton)?.takeIf { it.isShown } }
        // The refusal closes the checkout (navigateAfterPurchase), at times within the same run of the looper that opened it.
        val resumed = mutableListOf<Fragment>()
        // Registered with true, so child fragments are also seen; every resume is kept because the
        // checkout can close before a later check would see it shown.
        main.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) { resumed += f }
        }, true)
        buy.tapShown()

        // Passes once BillingFragment has resumed at least once, even if it is already gone.
        idleUntil("BillingFragment") { resumed.any { it is BillingFragment } }
        // Waits for a dialog that is still showing, not just the latest one created.
        val dialog = idleUntil("the refusal") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        val resources = components.findComponent<IUtilitiesProvider>().resourceResolver
        // The dialog's message view must hold the resolved billing_feature_not_supported string.
        assertEquals(resources.getStringById(R.string.billing_feature_not_supported), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }
}
