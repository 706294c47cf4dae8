/*
 * Confirms store purchases with the backend as tickets and keeps every purchase the server has not
 * yet settled in billing preferences. createTicket stores the purchase when its confirm call is
 * subscribed and drops it once the ticket comes back SUCCESSFUL or REJECTED. observeTickets
 * replays the stored purchases through createTicket and turns errors into statuses.
 * checkPendingPurchases asks the dispatcher for a background sync while anything stays stored. The
 * preference list is always read as a copy, changed and written back whole.
 */
package ru.rt.video.app.billing

import com.android.billingclient.api.Purchase
import io.reactivex.Observable
import io.reactivex.Single
import ru.rt.video.app.api.IRemoteApi
import ru.rt.video.app.billing.api.IBillingEventsManager
import ru.rt.video.app.billing.api.IBillingInteractor
import ru.rt.video.app.billing.api.data.BillingException
import ru.rt.video.app.billing.api.data.BillingPurchase
import ru.rt.video.app.billing.api.data.BillingResponse
import ru.rt.video.app.billing.api.data.PurchaseData
import ru.rt.video.app.billing.api.data.toBillingPurchase
import ru.rt.video.app.billing.api.preferences.IBillingPrefs
import ru.rt.video.app.billing.security.BillingSecurity
import ru.rt.video.app.billing.service.PurchaseServiceDispatcher
import ru.rt.video.app.exception.ApiException
import ru.rt.video.app.networkdata.data.BuyContentRequest
import ru.rt.video.app.networkdata.data.BuyContentResponse
import ru.rt.video.app.networkdata.data.ConfirmTicketByIdRequest
import ru.rt.video.app.networkdata.data.GooglePlayIntent
import ru.rt.video.app.networkdata.data.PurchaseOption
import ru.rt.video.app.networkdata.data.TicketResponse
import ru.rt.video.app.networkdata.data.TicketStatus
import ru.rt.video.app.utils.AppInfoHelper
import ru.rt.video.app.utils.CacheManager

class BillingInteractor(
        private val api: IRemoteApi,
        private val preferences: IBillingPrefs,
        private val purchaseDispatcher: PurchaseServiceDispatcher,
        private val billingEventsManager: IBillingEventsManager,
        private val appInfoHelper: AppInfoHelper,
        private val cacheManager: CacheManager
) : IBillingInteractor {

    /**
     * Each stored purchase yields exactly one TicketResponse, because errors become a status
     * instead of ending the stream; flatMapSingle runs the calls concurrently, so responses may
     * arrive in any order. needSync is false here, so a failure does not schedule another sync.
     */
    override fun observeTickets(): Observable<TicketResponse> {
        return Observable.fromIterable<PurchaseData>(getPurchaseDataList())
                .flatMapSingle { purchaseData: PurchaseData ->
                    createTicket(
                            ticketId = purchaseData.ticketId,
                            purchase = Purchase(purchaseData.purchaseJson, "").toBillingPurchase(),
                            needSync = false
                    ).onErrorReturn { throwable ->
                        if (throwable is ApiException && throwable.errorResponse.errorCode == 3) {
                            // Error code 3 becomes REJECTED, so doOnNext removes the stored
                            // purchase.
                            return@onErrorReturn TicketResponse(TicketStatus.REJECTED, purchaseData.ticketId)
                        }
                        if (throwable is ApiException && throwable.errorResponse.errorCode == 2000018) {
                            // Error code 2000018 becomes SUCCESSFUL and likewise clears the stored
                            // purchase.
                            return@onErrorReturn TicketResponse(TicketStatus.SUCCESSFUL, purchaseData.ticketId)
                        }
                        // Any other failure, including the local FEATURE_NOT_SUPPORTED error,
                        // gives ERROR and leaves the purchase stored for a later attempt.
                        return@onErrorReturn TicketResponse(TicketStatus.ERROR, purchaseData.ticketId)
                    }
                }.doOnNext { ticketResponse -> removeConfirmedPurchase(ticketResponse) }
    }

    override fun createTicket(ticketId: String, purchase: BillingPurchase, needSync: Boolean): Single<TicketResponse> {
        // This error is returned before doOnSubscribe is attached, so the purchase is not stored
        // and no sync is scheduled, even with needSync true.
        if (!BillingSecurity.isPurchaseTokenValid(purchase.purchaseToken) || !appInfoHelper.isAppSignatureValid()) {
            return Single.error(BillingException(BillingResponse.FEATURE_NOT_SUPPORTED))
        }

        return api.confirmTicket(ticketId, ConfirmTicketByIdRequest(
                GooglePlayIntent(
                        developerPayload = "",
                        orderId = purchase.orderId,
                        packageName = purchase.packageName,
                        productId = purchase.sku,
                        purchaseState = 0,
                        purchaseTime = purchase.purchaseTime,
                        purchaseToken = purchase.purchaseToken
                )
        ))
                .doOnSubscribe { addPendingPurchase(ticketId, purchase) }
                .doOnSuccess { ticketResponse -> removeConfirmedPurchase(ticketResponse) }
                .doOnError {
                    // Nothing removes the purchase on error, so it stays stored; only callers
                    // passing true also get a sync scheduled.
                    if (needSync) {
                        purchaseDispatcher.scheduleSync()
                    }
                }
    }

    override fun buyContent(purchaseOption: PurchaseOption): Single<BuyContentResponse> {
        if (!appInfoHelper.isAppSignatureValid()) {
            return Single.error(BillingException(BillingResponse.FEATURE_NOT_SUPPORTED))
        }

        val serviceId = purchaseOption.serviceId
        // A serviceId of 0 counts as absent: an option with serviceId 0, contentId 5 and id 7 buys
        // by contentId 5 and purchaseOptionId 7.
        return if (serviceId != null && serviceId != NULL_SERVICE_ID) {
            api.buy(BuyContentRequest(serviceId = serviceId))
        } else {
            api.buy(BuyContentRequest(contentId = purchaseOption.contentId, purchaseOptionId = purchaseOption.id))
        }
    }

    /**
     * A fresh ArrayList copy, so callers can add or remove entries and then save the whole list.
     */
    override fun getPurchaseDataList(): ArrayList<PurchaseData> = ArrayList(preferences.getPurchases())

    override fun onPurchaseSucceeded(purchaseOption: PurchaseOption) {
        // Caches are cleared before the events manager hears of the purchase.
        cacheManager.clearAll()
        billingEventsManager.startPurchase(purchaseOption)
    }

    override fun checkPendingPurchases(): Single<Boolean> {
        // Only schedules work; the returned value is always true.
        if (getPurchaseDataList().isNotEmpty()) {
            purchaseDispatcher.scheduleSync()
        }

        return Single.just(true)
    }

    override fun onPurchaseFailed(purchaseOption: PurchaseOption) {
        // Clears caches just as the success path does.
        cacheManager.clearAll()
        billingEventsManager.finishPurchase(purchaseOption)
    }

    private fun addPendingPurchase(ticketId: String, purchase: BillingPurchase) {
        val pendingPurchases = getPurchaseDataList()

        // skip if this ticket is already pending
        if (pendingPurchases.firstOrNull { it.ticketId == ticketId } == null) {
            // The stored originalJson is what observeTickets later rebuilds into a Purchase.
            pendingPurchases.add(PurchaseData(ticketId, purchase.originalJson))
            savePurchases(pendingPurchases)
        }
    }

    private fun removeConfirmedPurchase(ticketResponse: TicketResponse) {
        // ERROR and any other status keep the purchase for a retry.
        if (ticketResponse.status != TicketStatus.SUCCESSFUL
                && ticketResponse.status != TicketStatus.REJECTED) {
            return
        }
        val pendingPurchases = getPurchaseDataList()

        // Only the first entry with that ticket is removed; addPendingPurchase keeps ticket ids
        // unique.
        pendingPurchases.firstOrNull { it.ticketId == ticketResponse.ticketId }?.let {
            pendingPurchases.remove(it)
            savePurchases(pendingPurchases)
        }
    }

    private fun savePurchases(purchaseDataList: ArrayList<PurchaseData>) = preferences.savePurchases(purchaseDataList)

    companion object {
        // Treated like a null serviceId in buyContent.
        private const val NULL_SERVICE_ID = 0
    }
}
