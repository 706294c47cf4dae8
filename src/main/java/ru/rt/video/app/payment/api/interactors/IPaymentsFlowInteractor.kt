/*
 * Describes a purchase flow as Rx calls: binding a card yields that card paired with a flag,
 * buying content and cancelling a subscription each take a PurchaseOption, and clearState returns
 * a valueless Completable. setAccountSummary alone is synchronous and returns nothing.
 */
package ru.rt.video.app.payment.api.interactors

import io.reactivex.Completable
import io.reactivex.Single

import ru.rt.video.app.networkdata.data.BuyContentResponse
import ru.rt.video.app.networkdata.data.CancelSubscriptionResponse
import ru.rt.video.app.networkdata.data.PurchaseOption
import ru.rt.video.app.payment.api.data.AccountSummary
import ru.rt.video.app.payment.api.data.BankCard

interface IPaymentsFlowInteractor {

    fun bindBankCard(bankCard: BankCard): Single<Pair<BankCard, Boolean>>

    fun clearState(): Completable

    fun setAccountSummary(account: AccountSummary)

    fun buyContent(data: PurchaseOption): Single<BuyContentResponse>

    fun cancelSubscription(data: PurchaseOption): Single<CancelSubscriptionResponse>

    /**
     * Callers may omit id, which then defaults to 0.
     */
    fun isAvailable(id: Int = 0): Single<Boolean>
}
