package com.tordaria.zabava.v4.ui.purchases.info.presenter

import com.tordaria.zabava.v4.ui.MainActivity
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
import ru.rt.video.app.domain.api.mediaitem.MediaItemData
import ru.rt.video.app.feature.payment.api.di.PaymentsDependency
import ru.rt.video.app.networkdata.data.ContentType
import ru.rt.video.app.networkdata.data.Purchase
import ru.rt.video.app.networkdata.data.Service
import ru.rt.video.app.profile.api.di.IProfileProvider
import ru.rt.video.app.testing.AppSession
import ru.rt.video.app.testing.RecordingView

/** J18: a purchase's details opened from the history, loading the bought item or service. */
@RunWith(RobolectricTestRunner::class)
class PurchaseInfoPresenterTest {
    @get:Rule
    val session = AppSession()

    private val components = CompatInjectionManager.a()
    private val view = RecordingView(PurchaseInfoView::class.java)

    /** A purchase as the history lists it (a refill, the one kind an unsigned app can make), pointed at [type] and [id]. */
    private fun open(type: ContentType?, id: Int) {
        components.findComponent<IProfileProvider>().loginInteractor.login("info@mail.test", "secret1").blockingGet()
        val payments = components.findComponent<PaymentsDependency>().getPaymentsInteractor()
        payments.refillAccount(15000, null, null).blockingGet()
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        val listed = components.findComponent<INetworkProvider>().getRemoteApi().getPurchaseHistory(0, 30).blockingGet().items
        val purchase: Purchase = listed.single().copy(contentType = type, contentId = id)
        val fragment = PurchaseInfoFragmentFactory.createFragment(activity.resources, purchase) as PurchaseInfoFragment
        activity.supportFragmentManager.beginTransaction().add(fragment, "info").commitNow()
        fragment.presenter.attachView(view.view)
    }

    @Test
    fun aBoughtMediaItemIsLoaded() {
        open(ContentType.MEDIA_ITEM, 1001)
        assertEquals(1001, (view.await("showPurchaseInfoData")[0] as MediaItemData).mediaItemFullInfo.id)
    }

    @Test
    fun aBoughtServiceIsLoaded() {
        open(ContentType.SERVICE, 303)
        assertEquals("Cinema pass", (view.await("showPurchaseInfoData")[0] as Service).name)
    }

    @Test
    fun aMissingItemShowsTheServerError() {
        open(ContentType.MEDIA_ITEM, 999999)
        view.await("showErrorToast")
        assertFalse(view.called("showPurchaseInfoData"))
    }

    @Test
    fun aRefillLoadsNothing() {
        open(null, 0)
        assertFalse(view.called("showProgress"))
    }
}
