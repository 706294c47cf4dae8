/*
 * Defines the payments contract used, among others, by BindBankCardService. The set functions take
 * UI flags, while the observe functions and bindBankCardStatus expose Rx streams. The remaining
 * functions are one-shot Single or Completable calls for cards, account summary, refills,
 * purchases and payment methods.
 */
package ru.rt.video.app.payment.api.interactors

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import ru.rt.video.app.networkdata.data.BuyContentResponse
import ru.rt.video.app.networkdata.data.CancelSubscriptionResponse
import ru.rt.video.app.networkdata.data.PaymentMethodsResponse
import ru.rt.video.app.networkdata.data.PurchaseOption
import ru.rt.video.app.networkdata.data.TicketResponse
import ru.rt.video.app.payment.api.data.AccountRefillResponse
import ru.rt.video.app.payment.api.data.AccountSummary
import ru.rt.video.app.payment.api.data.BankCard
import ru.rt.video.app.payment.api.data.BindBankCardStatus
import ru.rt.video.app.payment.api.data.GetBankCardsResponse
import ru.rt.video.app.payment.api.data.InputCardData

interface IPaymentsInteractor {

    fun postBindStatus(status: BindBankCardStatus)
    fun setRefreshEnabled(enabled: Boolean)
    fun setCardInputEnabled(enabled: Boolean)
    fun setProgressVisible(show: Boolean)
    fun updateCard(card: BankCard, restoreAccountSubscriptions: Boolean)

    val bindBankCardStatus: Observable<BindBankCardStatus>

    fun observeLoading(): Observable<Boolean>
    fun observeRefill(): Observable<Boolean>
    fun observeSubscription(): Observable<Boolean>
    fun observeCardChanges(): Observable<Pair<BankCard, Boolean>>

    fun hasBankCards(): Single<Boolean>
    fun getBankCards(): Single<GetBankCardsResponse>
    fun getAccountSummary(): Single<AccountSummary>

    /**
     * marketingId and paymentMethodId may be null; only cardId is required.
     */
    fun refillAccount(cardId: Int, marketingId: Int?, paymentMethodId: Int?): Single<AccountRefillResponse>
    fun validateCard(card: BankCard): Single<Boolean>
    /**
     * bindCardServiceId may be null, and isNewCardBind travels as a separate flag beside the card
     * data.
     */
    fun bindCard(
        accountId: Int,
        isNewCardBind: Boolean,
        bindCardServiceId: Int?,
        cardData: InputCardData
    ): Single<TicketResponse>

    /**
     * chooseDefaultTariff is nullable, so callers have three states: true, false or not given.
     */
    fun buyContent(
        data: PurchaseOption,
        chooseDefaultTariff: Boolean?
    ): Single<BuyContentResponse>

    fun cancelSubscription(
        data: PurchaseOption,
        chooseDefaultTariff: Boolean?
    ): Single<CancelSubscriptionResponse>

    /**
     * Called with no argument, paymentMethodType is null.
     */
    fun getPaymentMethods(paymentMethodType: String? = null): Single<PaymentMethodsResponse>
    /**
     * BindBankCardService calls this from its job and posts a push notification when the Single
     * fails.
     */
    fun confirmCardTicket(cardData: InputCardData): Single<TicketResponse>
    fun clearCardData(): Completable
}
