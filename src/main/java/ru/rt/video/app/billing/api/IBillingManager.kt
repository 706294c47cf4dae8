package ru.rt.video.app.billing.api

import android.app.Activity
import io.reactivex.Observable
import io.reactivex.Single
import ru.rt.video.app.billing.api.data.BillingPurchase
import ru.rt.video.app.billing.api.data.BillingSkuDetails
import ru.rt.video.app.billing.api.data.BillingSkuType
import ru.rt.video.app.billing.api.data.Result
import ru.rt.video.app.billing.api.security.BillingObfuscatedKey

interface IBillingManager {

    fun observePurchase(sku: String): Observable<Result<BillingPurchase?>>

    fun observePurchases(): Observable<Result<List<BillingPurchase>?>>

    fun connect(activity: Activity)

    fun initialize(activity: Activity, publicKey: BillingObfuscatedKey)

    fun reconnect(activity: Activity, publicKey: BillingObfuscatedKey)

    fun launchPurchase(sku: String): Observable<Result<String?>>

    fun consumePurchase(purchaseToken: String): Observable<Result<BillingPurchase?>>

    /**
     * Consumes an owned purchase; the value is the purchase token.
     */
    fun consume(purchaseToken: String): Observable<Result<String?>>

    fun checkPurchase(sku: String): Observable<Result<BillingPurchase?>>

    fun queryPurchases(skuType: BillingSkuType): Observable<Result<List<BillingPurchase>?>>

    /**
     * Only this query returns a Single; every other query method emits through an Observable.
     */
    fun querySkuDetails(skuType: BillingSkuType, skuList: List<String>): Single<Result<List<BillingSkuDetails>?>>
}
