/*
 * Runs the payment screens for buying content, cancelling subscriptions, refilling the account and
 * managing bank cards by chaining IPaymentsInteractor calls with navigation commands sent through
 * IPaymentsRouter. Each flow opens a screen, then waits for the first value from an interactor
 * stream (refill, subscription confirmation or card changes) to learn the user's choice.
 * Navigation runs on the main scheduler and network calls on the background scheduler. A lifecycle
 * observer attaches the navigator to the NavigatorHolder only between resume and pause, so screens
 * opened by these flows are shown by this navigator only while the host is resumed.
 */
package ru.rt.video.app.feature.payment.interactors

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function
import kotlin.math.ceil
import kotlin.math.roundToInt
import ru.rt.video.app.feature.payment.R
import ru.rt.video.app.feature.payment.api.navigation.IPaymentsRouter
import ru.rt.video.app.feature.payment.api.navigation.Screens
import ru.rt.video.app.feature.payment.data.PaymentMethodsScreenData
import ru.rt.video.app.feature.payment.navigation.PaymentsNavigator
import ru.rt.video.app.feature.payment.view.AddBankCardInputData
import ru.rt.video.app.feature.payment.view.BundleGenerator
import ru.rt.video.app.feature.payment.view.ConfirmDialogType
import ru.rt.video.app.networkdata.data.BuyContentResponse
import ru.rt.video.app.networkdata.data.CancelSubscriptionResponse
import ru.rt.video.app.networkdata.data.PaymentMethodsResponse
import ru.rt.video.app.networkdata.data.PaymentName
import ru.rt.video.app.networkdata.data.PurchaseAction
import ru.rt.video.app.networkdata.data.PurchaseOption
import ru.rt.video.app.networkdata.data.TicketStatus
import ru.rt.video.app.networkdata.data.push.PushMessage
import ru.rt.video.app.payment.api.data.AccountSummary
import ru.rt.video.app.payment.api.data.BankCard
import ru.rt.video.app.payment.api.data.GetBankCardsResponse
import ru.rt.video.app.payment.api.exception.PaymentException
import ru.rt.video.app.payment.api.exception.RefillAccountException
import ru.rt.video.app.payment.api.interactors.IPaymentsFlowInteractor
import ru.rt.video.app.payment.api.interactors.IPaymentsInteractor
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import ru.rt.video.app.utils.rx.ioToMainSingle
import ru.terrakok.cicerone.NavigatorHolder

class PaymentsFlowInteractor(
    private val lifecycle: Lifecycle,
    private val paymentsRouter: IPaymentsRouter,
    private val navigator: PaymentsNavigator,
    private val navigatorHolder: NavigatorHolder,
    private val paymentsInteractor: IPaymentsInteractor,
    private val rxSchedulers: RxSchedulersAbs,
    private val resourceResolver: IResourceResolver,
) : IPaymentsFlowInteractor {

    companion object {

        /**
         * Used when the payment methods include no linked card, so the card list is skipped and
         * comes back empty.
         */
        private fun getEmptyBankCardsResponse(): GetBankCardsResponse {
            val listCard = mutableListOf<BankCard>()
            return GetBankCardsResponse(listCard, 0)
        }

        /**
         * Marks a purchase as waiting for payment with success set to true, so
         * processBuyResponse-style checks would not treat it as a failure.
         */
        private fun createWaitPaymentResponse(): BuyContentResponse {
            return BuyContentResponse(null, null, TicketStatus.WAIT_PAYMENT, true, "")
        }
    }

    init {
        // Registered once at construction and removed on destroy, so the holder never keeps this
        // navigator past the host's lifetime.
        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                lifecycle.removeObserver(this)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                navigatorHolder.removeNavigator()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                navigatorHolder.setNavigator(navigator)
            }
        })
    }

    override fun clearState(): Completable {
        // The navigation runs when clearState is called, not when the returned Completable is
        // subscribed.
        val inputData = AddBankCardInputData
        paymentsRouter.navigateTo(Screens.ADD_BANK_CARD, inputData)
        return paymentsInteractor.clearCardData()
    }

    /**
     * Returns hasBankCards rather than the navigation outcome; refillAccountToBuy reads this value
     * as whether the refill happened.
     */
    override fun isAvailable(sum: Int): Single<Boolean> =
        paymentsInteractor.getPaymentMethods("account_refill")
            .flatMap { response ->
                val bankCardsSingle = if (response.items.any { it.name == PaymentName.LINKED_CARD }) paymentsInteractor.getBankCards()
                else Single.just(getEmptyBankCardsResponse())
                // Pairs the methods response with a copied card list so both are available after
                // the switch to the main thread.
                bankCardsSingle.map { bankCardsResponse ->
                    response to ArrayList(bankCardsResponse.items)
                }
            }
            .ioToMainSingle(rxSchedulers)
            .flatMap { response ->
                val paymentMethods = response.first
                val cards = response.second
                // With no cards, the refill-sum screen is opened only if paying with any card is
                // offered; otherwise the user gets an error. With at least one card, the method
                // chooser is opened instead.
                if (cards.isEmpty()) {
                    if (paymentMethods.items.none { it.name == PaymentName.ANY_CARD }) {
                        return@flatMap Single.error(RefillAccountException(resourceResolver.getStringById(R.string.you_cant_refill_personal_account)))
                    }
                    // Screen navigation here depends on ioToMainSingle above having moved this
                    // step onto the main thread.
                    paymentsRouter.navigateTo(Screens.REFILL_SUM, BundleGenerator.createRefillSumArgs(paymentMethods, sum))
                } else {
                    paymentsRouter.navigateTo(Screens.CHOOSE_PAYMENTS_METHODS, PaymentMethodsScreenData(paymentMethods, cards, sum))
                }
                return@flatMap paymentsInteractor.hasBankCards()
            }

    @SuppressLint("CheckResult")
    override fun buyContent(purchaseOption: PurchaseOption): Single<BuyContentResponse> {
        val serviceId = purchaseOption.serviceId
        // A null or zero serviceId goes straight to the confirmation dialog with no pre-purchase
        // call, so the dialog has no server message.
        val confirmSingle = if (serviceId == null || serviceId == 0) {
            showConfirmPurchaseScreenAndBuy(purchaseOption, null)
        } else {
            // A cancel request is sent once with a null confirmation flag and shows no dialog.
            if (purchaseOption.action == PurchaseAction.CANCEL_REQUEST) {
                buyWithConfirmParam(purchaseOption, null)
            } else {
                // The unconfirmed call fetches the notification whose message and sub-message fill
                // the confirmation dialog; only after the user confirms is the purchase sent again
                // with true.
                buyWithConfirmParam(purchaseOption, false)
                    .observeOn(rxSchedulers.mainScheduler())
                    .flatMap { response ->
                        showConfirmPurchaseScreenAndBuy(purchaseOption, response.notification)
                    }
            }
        }

        return confirmSingle
            .observeOn(rxSchedulers.mainScheduler())
            .onErrorResumeNext(Function<Throwable, Single<BuyContentResponse>> { throwable ->
                // Payment errors other than these offer the user to refill the account
                if (throwable is PaymentException && throwable.errorCode !in listOf(
                        2000033,
                        2000032,
                        -16,
                        -18
                    )
                ) {
                    paymentsRouter.navigateTo(Screens.REFILL_DURING_PURCHASE, throwable.message)
                    // Waits for the first refill result; if the stream completes without emitting,
                    // false is used and the purchase fails with code -15.
                    paymentsInteractor.observeRefill().first(false)
                        .flatMap { isRefilled ->
                            if (!isRefilled) {
                                return@flatMap Single.error<BuyContentResponse>(
                                    PaymentException(
                                        -15,
                                        resourceResolver.getStringById(R.string.personal_account_not_enough_money)
                                    )
                                )
                            }
                            // After a refill, the purchase is not retried; refillAccountToBuy
                            // resolves to a waiting-payment response.
                            refillAccountToBuy(purchaseOption)
                        }
                } else {
                    Single.error(throwable)
                }
            })
    }

    private fun refillAccountToBuy(purchaseOption: PurchaseOption): Single<BuyContentResponse> {
        // Example: amount 15050 with ossBalance 10000 gives 5050, then 50.5, rounded up to 51
        // passed to isAvailable. A null balance counts as 0; a balance above the amount gives a
        // negative sum, for example -250 becomes -2.
        return paymentsInteractor.getAccountSummary()
            .subscribeOn(rxSchedulers.backgroundScheduler())
            .flatMap { accountSummary ->
                val missingAmount = (purchaseOption.amount - (accountSummary.ossBalance ?: 0)).toDouble()
                // The refill sum is the missing amount divided by 100, rounded up
                isAvailable(ceil(missingAmount / 100.0).roundToInt())
                    .flatMap { wasRefilled ->
                        if (!wasRefilled) {
                            // Raised when isAvailable emits false, which happens when hasBankCards
                            // reports false.
                            Single.error<BuyContentResponse>(
                                PaymentException(
                                    -15,
                                    resourceResolver.getStringById(R.string.personal_account_not_enough_money)
                                )
                            )
                        } else {
                            Single.just(createWaitPaymentResponse())
                        }
                    }
            }
    }

    private fun processBuyResponse(response: BuyContentResponse): Single<BuyContentResponse> {
        // Unsuccessful responses become a -4 PaymentException, which is not in buyContent's
        // excluded codes, so a failed purchase call leads to the refill screen.
        if (response.success) {
            return Single.just(response)
        }
        // The message from the notification's display part wins over its push body; if both are
        // null, a generic resource string is used.
        val message = response.notification?.display?.message
            ?: response.notification?.notification?.body
        return Single.error(
            PaymentException(
                -4,
                message ?: resourceResolver.getStringById(R.string.payment_buy_method_call_unsuccessful)
            )
        )
    }

    private fun buyWithConfirmParam(
        purchaseOption: PurchaseOption,
        isConfirmed: Boolean?
    ): Single<BuyContentResponse> {
        // A null isConfirmed is used for cancel requests, false for the probing call and true
        // after the dialog.
        return paymentsInteractor.buyContent(purchaseOption, isConfirmed)
            .subscribeOn(rxSchedulers.backgroundScheduler())
            .flatMap { buyContentResponse ->
                processBuyResponse(buyContentResponse)
            }
    }

    private fun showConfirmPurchaseScreenAndBuy(
        purchaseOption: PurchaseOption,
        notification: PushMessage?
    ): Single<BuyContentResponse> {
        // Deferring makes the navigation happen at subscription time and again on each
        // resubscription, on whatever thread subscribes; in buyContent's probing path that is the
        // main thread because of the preceding observeOn.
        return Single.defer {
            paymentsRouter.navigateTo(
                Screens.CONFIRM_PURCHASE,
                BundleGenerator.createConfirmDialogArgs(
                    notification?.display?.message,
                    notification?.display?.subMessage,
                    ConfirmDialogType.BUY_OR_SUBSCRIBE,
                    purchaseOption
                )
            )
            // Only the first confirmation value counts; a stream that completes empty counts as
            // declined.
            paymentsInteractor.observeSubscription()
                .first(false)
                .flatMap { isConfirmed ->
                    if (!isConfirmed) {
                        // Code -18 is in buyContent's excluded list, so this error reaches the
                        // caller unchanged.
                        Single.error(
                            PaymentException(
                                -18,
                                resourceResolver.getStringById(R.string.user_cancelled_subscription_attempt)
                            )
                        )
                    } else {
                        buyWithConfirmParam(purchaseOption, true)
                    }
                }
        }
    }

    private fun showConfirmUnsubscribeScreenAndUnsubscribe(
        purchaseOption: PurchaseOption,
        notification: PushMessage?
    ): Single<CancelSubscriptionResponse> {
        // Mirrors showConfirmPurchaseScreenAndBuy but uses the unsubscribe dialog, code -17 on
        // decline, and sends the confirmed cancellation directly rather than through
        // processBuyResponse.
        return Single.defer {
            paymentsRouter.navigateTo(
                Screens.CONFIRM_PURCHASE,
                BundleGenerator.createConfirmDialogArgs(
                    notification?.display?.message,
                    notification?.display?.subMessage,
                    ConfirmDialogType.UNSUBSCRIBE,
                    purchaseOption
                )
            )
            // The same subscription stream serves both the purchase and the unsubscribe dialogs,
            // so only one of these flows should wait on it at a time.
            paymentsInteractor.observeSubscription()
                .first(false)
                .flatMap { isConfirmed ->
                    if (!isConfirmed) {
                        Single.error(
                            PaymentException(
                                -17,
                                resourceResolver.getStringById(R.string.user_abort_subscription_cancelation)
                            )
                        )
                    } else {
                        // The confirmed cancellation response is returned without checking any
                        // success flag.
                        paymentsInteractor.cancelSubscription(purchaseOption, true)
                            .subscribeOn(rxSchedulers.backgroundScheduler())
                    }
                }
        }
    }

    override fun setAccountSummary(accountSummary: AccountSummary) {
        // Only opens the account screen; nothing is returned to wait on.
        paymentsRouter.navigateTo(Screens.ACCOUNT_INFO, accountSummary)
    }

    override fun bindBankCard(bankCard: BankCard): Single<Pair<BankCard, Boolean>> {
        paymentsRouter.navigateTo(Screens.DELETE_BANK_CARD, bankCard)
        // If the card-change stream completes without emitting, the result is a generated fake
        // card paired with false.
        return paymentsInteractor.observeCardChanges()
            .first(BankCard.generateFake() to false)
    }

    override fun cancelSubscription(purchaseOption: PurchaseOption): Single<CancelSubscriptionResponse> {
        // A cancel request skips the dialog; any other action first sends an unconfirmed
        // cancellation to get the notification for the unsubscribe dialog. Unlike buyContent,
        // errors here are passed on with no refill fallback.
        return if (purchaseOption.action == PurchaseAction.CANCEL_REQUEST) {
            paymentsInteractor.cancelSubscription(purchaseOption, null)
        } else {
            paymentsInteractor.cancelSubscription(purchaseOption, false)
                .observeOn(rxSchedulers.mainScheduler())
                .flatMap { cancelSubscriptionResponse ->
                    showConfirmUnsubscribeScreenAndUnsubscribe(
                        purchaseOption,
                        cancelSubscriptionResponse.notification
                    )
                }
        }
    }

}
