/*
 * Checks BillingManager under Robolectric, where no billing service answers. A purchase can reach
 * the app in two ways: asked for by product id, or through the purchases-updated callback. Neither
 * hands the purchase on as a value. The callback still emits a response of OK, but the purchase
 * itself is held back when its signature does not verify against the given key.
 */
package ru.rt.video.app.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.rt.video.app.billing.api.data.BillingResponse
import ru.rt.video.app.billing.api.security.BillingObfuscatedKey

@RunWith(RobolectricTestRunner::class)
class BillingManagerTest {

    private val key = object : BillingObfuscatedKey {
        override fun getKeyPart1() = "part1"
        override fun getKeyPart2() = "part2"
        override fun getKeyPart3() = "part3"
        override fun getKeyPart4() = "part4"
    }

    /**
     * initialize gets a fully set-up activity and the key; nothing answers for billing under
     * Robolectric.
     */
    private fun connectedManager(): BillingManager {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        return BillingManager().apply { initialize(activity, key) }
    }

    @Test
    fun purchaseWithoutBillingServiceIsRefusedUnpaid() {
        val result = connectedManager().checkPurchase("ru.rt.itv.tier1").blockingFirst()

        assertNotEquals(BillingResponse.OK, result.billingResponse)
        assertNull(result.value)
    }

    @Test
    fun purchaseReportedWithoutVerifiedSignatureIsNotHandedOn() {
        val manager = connectedManager()
        val observer = manager.observePurchase("ru.rt.itv.tier1").test()
        val purchase = Purchase(
            """{"orderId":"GPA.1","packageName":"com.tordaria.zabava.v4.app4","productId":"ru.rt.itv.tier1","purchaseTime":1,"purchaseState":0,"purchaseToken":"token-that-is-longer-than-thirty-characters"}""",
            "c2lnbmF0dXJl"
        )

        manager.onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
            listOf(purchase)
        )

        // Exactly one emission, OK with a null value: the update is reported, the purchase is not.
        observer.assertValueCount(1)
        assertEquals(BillingResponse.OK, observer.values()[0].billingResponse)
        assertNull(observer.values()[0].value)
    }
}
