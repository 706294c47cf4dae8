package com.tordaria.zabava.v4.ui.purchase.options.presenter

import com.tordaria.zabava.v4.ui.purchase.options.view.IPurchaseOptionsView
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.rt.video.app.billing.api.di.IBillingFeatureProvider
import ru.rt.video.app.di.INetworkProvider
import ru.rt.video.app.di.purchaseoptions.PurchaseOptionsModule
import ru.rt.video.app.testing.AppSession
import ru.rt.video.app.testing.RecordingView

/** J15: the purchase options dialog follows the billing events of its own options only. */
@RunWith(RobolectricTestRunner::class)
class PurchaseOptionsPresenterTest {
    @get:Rule
    val session = AppSession()

    @Test
    fun onlyAPurchaseOfItsOwnOptionClosesTheDialog() {
        val api = CompatInjectionManager.a().findComponent<INetworkProvider>().getRemoteApi()
        val own = api.getMediaItem(1001).blockingGet().purchaseOptions!!
        val other = api.getMediaItem(1002).blockingGet().purchaseOptions!!.first()
        val events = CompatInjectionManager.a().findComponent<IBillingFeatureProvider>().billingEventsManager
        val presenter = PurchaseOptionsModule.providePurchaseOptionsPresenter(events)
        presenter.setPurchaseOptions(own)
        val rec = RecordingView(IPurchaseOptionsView::class.java)
        presenter.attachView(rec.view)

        events.onPurchaseSuccess(own.first())
        assertEquals(own.first(), rec.await("setPrimaryOption")[0])
        events.startPurchase(other)
        assertFalse(rec.called("close"))
        events.startPurchase(own.first())
        rec.await("close")
        assertEquals(listOf("setPrimaryOption", "setSecondaryOption", "close"), rec.calls.map { it.first })
    }
}
