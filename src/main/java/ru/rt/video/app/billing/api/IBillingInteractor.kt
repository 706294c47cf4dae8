/*
 * Declares the server-side purchase flow on top of the billing events. It buys content for a
 * purchase option, creates and observes tickets for store purchases, lists stored purchase data
 * and checks for pending purchases.
 */
package ru.rt.video.app.billing.api

import io.reactivex.Observable
import io.reactivex.Single
import java.util.ArrayList
import ru.rt.video.app.billing.api.data.BillingPurchase
import ru.rt.video.app.billing.api.data.PurchaseData
import ru.rt.video.app.networkdata.data.BuyContentResponse
import ru.rt.video.app.networkdata.data.PurchaseOption
import ru.rt.video.app.networkdata.data.TicketResponse
import ru.rt.video.app.push.api.events.IBillingEvents

interface IBillingInteractor : IBillingEvents {

    fun buyContent(purchaseOption: PurchaseOption): Single<BuyContentResponse>

    fun observeTickets(): Observable<TicketResponse>

    /**
     * Callers that omit purchaseByInAppRequest get true.
     */
    fun createTicket(ticketId: String, purchase: BillingPurchase, purchaseByInAppRequest: Boolean = true): Single<TicketResponse>

    fun getPurchaseDataList(): ArrayList<PurchaseData>

    fun checkPendingPurchases(): Single<Boolean>
}
