/*
 * Wraps the Play BillingClient in Rx streams for the app's billing API. initialize and reconnect
 * build a client on the activity's application context and start its connection. Every operation
 * first asks readyClient and answers SERVICE_DISCONNECTED without calling the store when it is
 * missing. Callback-style client calls are adapted through Observable.create or Single.create and
 * emit once. Purchase outcomes arrive separately, through onPurchasesUpdated into a shared
 * PublishSubject. checkPurchase therefore launches the flow and then waits on that subject for the
 * SKU.
 */
package ru.rt.video.app.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import ru.rt.video.app.billing.api.IBillingManager
import ru.rt.video.app.billing.api.data.BillingPurchase
import ru.rt.video.app.billing.api.data.BillingResponse
import ru.rt.video.app.billing.api.data.BillingSkuDetails
import ru.rt.video.app.billing.api.data.BillingSkuType
import ru.rt.video.app.billing.api.data.Result
import ru.rt.video.app.billing.api.data.toBillingPurchase
import ru.rt.video.app.billing.api.data.toBillingResponse
import ru.rt.video.app.billing.api.data.toBillingSkuDetails
import ru.rt.video.app.billing.api.security.BillingObfuscatedKey
import ru.rt.video.app.billing.security.BillingSecurity
import timber.log.Timber

/**
 * Adapts a one-shot client callback: one value, then completion.
 */
fun <T> ObservableEmitter<T>.emitAndComplete(value: T) {
    onNext(value)
    onComplete()
}

/**
 * IBillingManager over the Play BillingClient. A client that is not connected, or a billing service
 * that fails, gives a Result with that response and no purchase. Purchases reach observers only
 * from onPurchasesUpdated, and only those whose signature the public key verifies.
 */
class BillingManager : IBillingManager, PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * The activity the current client was built for; connect compares it by identity to decide
     * whether to drop the client.
     */
    private var activity: Activity? = null
    private var billingClient: BillingClient? = null
    private var publicKey: BillingObfuscatedKey? = null
    /**
     * A PublishSubject keeps no past value, so an update emitted while nobody subscribes is not
     * seen by later subscribers.
     */
    private val purchasesSubject = PublishSubject.create<Result<List<BillingPurchase>?>>()

    override fun initialize(activity: Activity, publicKey: BillingObfuscatedKey) {
        // Set before the shortcut below, so a new key applies to later signature checks even when
        // the client is kept.
        this.publicKey = publicKey
        // Only the existence of a client is checked, not its connection; a disconnected client is
        // kept until reconnect clears it.
        if (this.activity === activity && billingClient != null) {
            return
        }
        billingClient?.endConnection()
        this.activity = activity
        // The manager is both the purchases listener and the connection state listener of the new
        // client.
        billingClient = BillingClient.newBuilder(activity.applicationContext)
            .setListener(this)
            .enablePendingPurchases()
            .build()
            .also { it.startConnection(this) }
    }

    override fun reconnect(activity: Activity, publicKey: BillingObfuscatedKey) {
        billingClient?.endConnection()
        // With the field cleared, initialize cannot take its same-activity shortcut and always
        // builds a new client.
        billingClient = null
        initialize(activity, publicKey)
    }

    /**
     * Called when the activity goes away: the connection made for that activity ends with it.
     */
    override fun connect(activity: Activity) {
        // A call for any other activity leaves the current client untouched.
        if (this.activity === activity) {
            billingClient?.endConnection()
            billingClient = null
            this.activity = null
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Only logged; readiness is read later through isReady.
        Timber.d("Billing setup finished: %d", billingResult.responseCode)
    }

    override fun onBillingServiceDisconnected() {
        // There is no automatic retry; operations answer SERVICE_DISCONNECTED until reconnect or
        // initialize builds a new client.
        Timber.d("Billing service disconnected")
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Purchases failing verification are dropped silently, a null list stays null, and the
        // response code is passed on unchanged.
        purchasesSubject.onNext(Result(
            billingResult.responseCode.toBillingResponse(),
            purchases?.filter { isSignatureValid(it) }?.map { it.toBillingPurchase() }
        ))
    }

    override fun observePurchases(): Observable<Result<List<BillingPurchase>?>> = purchasesSubject.hide()

    override fun observePurchase(sku: String): Observable<Result<BillingPurchase?>> =
        observePurchases().map { Result(it.billingResponse, it.value?.firstOrNull { purchase -> purchase.sku == sku }) }

    /**
     * The returned Result reports whether the purchase dialog could be launched and carries the
     * SKU; the purchase itself comes later through onPurchasesUpdated.
     */
    override fun launchPurchase(sku: String): Observable<Result<String?>> {
        val client = readyClient() ?: return Observable.just(Result(BillingResponse.SERVICE_DISCONNECTED, null))
        val activity = activity ?: return Observable.just(Result(BillingResponse.SERVICE_DISCONNECTED, null))
        return findSkuDetails(client, sku).flatMapObservable { (response, details) ->
            if (details == null) {
                Observable.just(Result<String?>(response, null))
            } else {
                val flowResult = client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(details).build())
                Observable.just(Result<String?>(flowResult.responseCode.toBillingResponse(), sku))
            }
        }
    }

    /**
     * Starts the purchase of the SKU and waits for the store to report it.
     */
    override fun checkPurchase(sku: String): Observable<Result<BillingPurchase?>> =
        launchPurchase(sku).flatMap { launched ->
            if (launched.billingResponse == BillingResponse.OK) {
                // take(1) ends at the first update of any kind, so an update about another SKU
                // gives a null purchase with that update's response.
                observePurchase(sku).take(1)
            } else {
                Observable.just(Result<BillingPurchase?>(launched.billingResponse, null))
            }
        }

    /**
     * Buys the SKU like checkPurchase, then consumes the purchase so it can be bought again.
     */
    override fun consumePurchase(purchaseToken: String): Observable<Result<BillingPurchase?>> =
        checkPurchase(purchaseToken).flatMap { result ->
            val purchase = result.value
            // Readiness is checked again after the purchase arrives; without a ready client the
            // purchase result is passed on unconsumed.
            val client = readyClient()
            if (result.billingResponse != BillingResponse.OK || purchase == null || client == null) {
                Observable.just(result)
            } else {
                Observable.create<Result<BillingPurchase?>> { emitter ->
                    client.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()) { consumeResult, _ ->
                        val response = consumeResult.responseCode.toBillingResponse()
                        // A failed consume keeps its response code but drops the purchase.
                        emitter.emitAndComplete(Result(response, if (response == BillingResponse.OK) purchase else null))
                    }
                }
            }
        }

    override fun consume(purchaseToken: String): Observable<Result<String?>> {
        // Unlike the other methods, the disconnected answer still carries the token.
        val client = readyClient() ?: return Observable.just(Result(BillingResponse.SERVICE_DISCONNECTED, purchaseToken))
        return Observable.create { emitter ->
            client.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()) { consumeResult, _ ->
                emitter.emitAndComplete(Result<String?>(consumeResult.responseCode.toBillingResponse(), purchaseToken))
            }
        }
    }

    override fun queryPurchases(skuType: BillingSkuType): Observable<Result<List<BillingPurchase>?>> {
        val client = readyClient() ?: return Observable.just(Result(BillingResponse.SERVICE_DISCONNECTED, null))
        // Purchases are filtered by signature exactly as in onPurchasesUpdated.
        return Observable.create { emitter ->
            client.queryPurchasesAsync(skuType.toClientType()) { billingResult, purchases ->
                emitter.emitAndComplete(Result(
                    billingResult.responseCode.toBillingResponse(),
                    purchases.filter { isSignatureValid(it) }.map { it.toBillingPurchase() }
                ))
            }
        }
    }

    override fun querySkuDetails(skuType: BillingSkuType, skuList: List<String>): Single<Result<List<BillingSkuDetails>?>> {
        val client = readyClient() ?: return Single.just(Result(BillingResponse.SERVICE_DISCONNECTED, null))
        return Single.create { emitter ->
            val params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(skuType.toClientType()).build()
            client.querySkuDetailsAsync(params) { billingResult, details ->
                emitter.onSuccess(Result(billingResult.responseCode.toBillingResponse(), details?.map { it.toBillingSkuDetails() }))
            }
        }
    }

    /**
     * In-app details are tried first; a subscription query runs only when the in-app query
     * succeeded without a match. A SKU sold only as a subscription gives INAPP OK with no match,
     * then SUBS OK with a match, so the result is OK with those details. A SKU found in neither
     * gives ITEM_UNAVAILABLE with null, and a failed query returns its own response with null
     * details.
     */
    private fun findSkuDetails(client: BillingClient, sku: String): Single<Pair<BillingResponse, SkuDetails?>> =
        Single.create { emitter ->
            val params = SkuDetailsParams.newBuilder().setSkusList(listOf(sku)).setType(BillingClient.SkuType.INAPP).build()
            client.querySkuDetailsAsync(params) { inappResult, inappDetails ->
                val inapp = inappDetails?.firstOrNull { it.sku == sku }
                if (inapp != null || inappResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    emitter.onSuccess(inappResult.responseCode.toBillingResponse() to inapp)
                } else {
                    val subsParams = SkuDetailsParams.newBuilder().setSkusList(listOf(sku)).setType(BillingClient.SkuType.SUBS).build()
                    client.querySkuDetailsAsync(subsParams) { subsResult, subsDetails ->
                        val subs = subsDetails?.firstOrNull { it.sku == sku }
                        val response = if (subs == null && subsResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            BillingResponse.ITEM_UNAVAILABLE
                        } else {
                            subsResult.responseCode.toBillingResponse()
                        }
                        emitter.onSuccess(response to subs)
                    }
                }
            }
        }

    /**
     * A client that exists but is not connected counts as absent.
     */
    private fun readyClient(): BillingClient? = billingClient?.takeIf { it.isReady }

    /**
     * The key is used as it is kept; a purchase passes only when its signature verifies against it.
     */
    private fun isSignatureValid(purchase: Purchase): Boolean {
        // Until initialize has supplied a key, every purchase is rejected.
        val key = publicKey ?: return false
        return try {
            BillingSecurity.verifySignature(
                BillingSecurity.parsePublicKey(key.getKeyPart1() + key.getKeyPart2() + key.getKeyPart3() + key.getKeyPart4()),
                purchase.originalJson,
                purchase.signature
            )
        } catch (e: Exception) {
            // A key that fails to parse or a verification that throws counts as an invalid
            // signature.
            Timber.e(e, "Purchase signature not verified")
            false
        }
    }

    /**
     * Maps the app's SKU type to the client's type string.
     */
    private fun BillingSkuType.toClientType(): String = when (this) {
        BillingSkuType.INAPP -> BillingClient.SkuType.INAPP
        BillingSkuType.SUBS -> BillingClient.SkuType.SUBS
    }
}
