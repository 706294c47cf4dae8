/*
 * Retrofit declarations for the account, subscription, payment method, bank card, purchase and
 * ticket endpoints of the user API. Each method returns an RxJava Single that emits one parsed
 * response or one error, and the request runs only when the Single is subscribed. Paths are
 * relative and resolve against the base URL of the Retrofit instance that builds the
 * implementation.
 */
package ru.rt.video.app.payment.api.api

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import ru.rt.video.app.networkdata.data.BuyContentRequest
import ru.rt.video.app.networkdata.data.BuyContentResponse
import ru.rt.video.app.networkdata.data.CancelSubscriptionBody
import ru.rt.video.app.networkdata.data.CancelSubscriptionResponse
import ru.rt.video.app.networkdata.data.ConfirmTicketEmptyBody
import ru.rt.video.app.networkdata.data.PaymentMethodsResponse
import ru.rt.video.app.networkdata.data.ServerResponse
import ru.rt.video.app.networkdata.data.TicketResponse
import ru.rt.video.app.payment.api.data.AccountRefillBody
import ru.rt.video.app.payment.api.data.AccountRefillResponse
import ru.rt.video.app.payment.api.data.AccountSummary
import ru.rt.video.app.payment.api.data.AddBankCardResponse
import ru.rt.video.app.payment.api.data.DeleteBankCardResponse
import ru.rt.video.app.payment.api.data.GetBankCardsResponse

interface IPaymentsApi {
    @GET("user/account_summary")
    fun getAccountSummary(): Single<AccountSummary>

    @POST("user/subscribe_cancel")
    fun unsubscribe(@Body body: CancelSubscriptionBody): Single<CancelSubscriptionResponse>

    @POST("user/account_refill")
    fun refillAccount(@Body body: AccountRefillBody): Single<AccountRefillResponse>

    /**
     * A null paymentType makes Retrofit leave the payment_type parameter out of the URL entirely.
     */
    @GET("user/payment_methods")
    fun getPaymentMethods(
        @Query("payment_type") paymentType: String?
    ): Single<PaymentMethodsResponse>

    /**
     * The id is written into the path segment, and this PUT sends no body.
     */
    @PUT("user/payment_methods/{id}/set_default")
    fun setDefaultPaymentMethod(@Path(value = "id") id: Int): Single<ServerResponse>

    @GET("user/bank_cards")
    fun getBankCards(): Single<GetBankCardsResponse>

    /**
     * Sends no body; the response returns the order, request and ticket ids plus the amount.
     */
    @POST("user/bank_cards")
    fun startBankCardBinding(): Single<AddBankCardResponse>

    @DELETE("user/bank_cards/{id}")
    fun deleteBankCard(@Path(value = "id") id: Int): Single<DeleteBankCardResponse>

    @POST("user/buy")
    fun buy(@Body buyRequest: BuyContentRequest): Single<BuyContentResponse>

    /**
     * The ticket id goes into the path, while an empty body object is still serialized and sent
     * with the POST.
     */
    @POST("user/tickets/{ticket_id}/confirm")
    fun confirmTicket(
        @Path("ticket_id") ticketId: String,
        @Body body: ConfirmTicketEmptyBody
    ): Single<TicketResponse>
}
