/*
 * Runs one purchase or unsubscribe for a single purchase option and reports how it ends. Pin
 * validation always comes first. After it, a selected profile sends the request through the
 * payments flow interactor; otherwise the server order is paired with a store purchase from the
 * billing manager and turned into a ticket. One shared purchaseEvent is filled in along the way
 * and sent to analytics. Most outcomes end in navigateAfterPurchase, which leaves the billing
 * screen; a rejected pin or a missing Google account leave the screen open or close it in other
 * ways.
 */
package com.tordaria.zabava.v4.ui.purchase.presenter

import com.arellomobile.mvp.InjectViewState
import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.purchase.view.BillingView
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import ru.rt.video.app.analytic.AnalyticManager
import ru.rt.video.app.analytic.AppsFlyerAnalyticManager
import ru.rt.video.app.analytic.events.AnalyticActions
import ru.rt.video.app.analytic.events.PurchaseEvent
import ru.rt.video.app.analytic.helpers.toVodVideoFormat
import ru.rt.video.app.billing.MissingGoogleAccountException
import ru.rt.video.app.billing.api.IBillingEventsManager
import ru.rt.video.app.billing.api.IBillingInteractor
import ru.rt.video.app.billing.api.IBillingManager
import ru.rt.video.app.billing.api.IBillingPresenter
import ru.rt.video.app.billing.api.data.BillingException
import ru.rt.video.app.billing.api.data.BillingPurchase
import ru.rt.video.app.billing.api.data.BillingResponse
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.networkdata.data.Asset
import ru.rt.video.app.networkdata.data.BuyContentResponse
import ru.rt.video.app.networkdata.data.CancelSubscriptionResponse
import ru.rt.video.app.networkdata.data.PurchaseAction
import ru.rt.video.app.networkdata.data.PurchaseOption
import ru.rt.video.app.networkdata.data.TicketStatus
import ru.rt.video.app.networkdata.data.UsageModel
import ru.rt.video.app.payment.api.exception.PaymentException
import ru.rt.video.app.payment.api.interactors.IPaymentsFlowInteractor
import ru.rt.video.app.pincode.api.utils.IPinCodeHelper
import ru.rt.video.app.profile.api.preferences.IProfilePrefs
import ru.rt.video.app.utils.CacheManager
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import ru.rt.video.app.utils.rx.ioToMainObservable
import ru.rt.video.app.utils.rx.ioToMainSingle
import timber.log.Timber

/**
 * What is bought or cancelled, and the optional asset and displayName, come in through the
 * constructor and stay fixed for the presenter's lifetime.
 */
@InjectViewState
class BillingPresenter(
    private val billingManager: IBillingManager,
    private val billingInteractor: IBillingInteractor,
    private val paymentsFlowInteractor: IPaymentsFlowInteractor,
    private val rxSchedulers: RxSchedulersAbs,
    private val errorResolver: ErrorMessageResolver,
    private val resourceResolver: IResourceResolver,
    private val analyticManager: AnalyticManager,
    private val appsFlyerAnalyticManager: AppsFlyerAnalyticManager,
    private val purchaseOption: PurchaseOption,
    private val asset: Asset?,
    private val displayName: String?,
    private val pinCodeHelper: IPinCodeHelper,
    private val profilePrefs: IProfilePrefs,
    private val billingEventsManager: IBillingEventsManager,
    private val cacheManager: CacheManager
) : BaseMvpPresenter<BillingView>(),
    IBillingPresenter {

    /**
     * Set by field injection after construction, so it must be assigned before any path reaches
     * navigateAfterPurchase, or the lateinit access throws.
     */
    @Inject
    lateinit var router: IRouter

    /**
     * Built once and then changed by sendPurchaseResult, onPurchaseSuccess and performUnsubscribe.
     * For EST or TVOD the label names the content, otherwise the service. With usageModel TVOD,
     * contentName "Film" and contentId 7, the label is "Film, 7". trigger uses the same text when
     * displayName is null.
     */
    private val purchaseEvent = PurchaseEvent(
        when {
            purchaseOption.usageModel == UsageModel.EST || purchaseOption.usageModel == UsageModel.TVOD -> "${purchaseOption.contentName}, ${purchaseOption.contentId}"
            else -> "${purchaseOption.serviceName}, ${purchaseOption.serviceId}"
        },
        purchaseOption.period,
        usageModel = purchaseOption.usageModel,
        trigger = displayName ?: "${purchaseOption.contentName}, ${purchaseOption.contentId}",
        purchaseCost = purchaseOption.amount,
        purchaseFull = purchaseOption.purchaseInfo.byPeriod,
        videoFormat = asset?.let { toVodVideoFormat(it) },
        contentName = purchaseOption.contentName,
        contentId = purchaseOption.contentId,
        currency = purchaseOption.currency
    )

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // UNSUBSCRIBE and CANCEL_REQUEST go through pin validation to performUnsubscribe; any
        // other action goes to setProgressVisible(false), which starts the buy flow.
        if (purchaseOption.action in arrayOf(PurchaseAction.UNSUBSCRIBE, PurchaseAction.CANCEL_REQUEST)) {
            // take(1) acts on the first validation result only; the subscription is disposed when
            // the presenter is destroyed.
            pinCodeHelper.requestPinValidation({ viewState.showPinCodeFragment() }).take(1L)
                .subscribe({
                    // A pin that was not validated closes the view without sending any analytics.
                    if (it.wasPinValidated) performUnsubscribe() else viewState.closeSelf()
                }, {
                    Timber.e(it)
                    viewState.closeSelf()
                }).unsubscribeOnDestroy()
        } else {
            setProgressVisible(false)
        }
    }

    /**
     * Requests pin validation and then starts buyPurchase. The flag is passed through so that a
     * BILLING_UNAVAILABLE result raises MissingGoogleAccountException only when the flag is false.
     * onFirstViewAttach passes false.
     */
    override fun setProgressVisible(isGoogleAccountMissing: Boolean) {
        pinCodeHelper.requestPinValidation({ viewState.showPinCodeFragment() }).take(1L)
            .subscribe({
                if (it.wasPinValidated) buyPurchase(isGoogleAccountMissing) else viewState.closeSelf()
            }, {
                Timber.e(it)
                viewState.closeSelf()
            }).unsubscribeOnDestroy()
    }

    /**
     * Retry does not restart the purchase; it reports a cancellation and leaves the screen.
     */
    override fun onRetry() {
        reportUserCancellation()
    }

    /**
     * Both the events manager call and the initialization event are sent before either branch
     * runs, so they happen even if the purchase fails.
     */
    private fun buyPurchase(isGoogleAccountMissing: Boolean) {
        billingEventsManager.onPurchaseSuccess(purchaseOption)
        analyticManager.sendPurchaseEvent(AnalyticActions.PURCHASE_INITIALIZATION, purchaseEvent)

        if (profilePrefs.isProfileSelected()) {
            paymentsFlowInteractor.buyContent(purchaseOption)
                .observeOn(rxSchedulers.mainScheduler())
                .subscribe({ handleBuyContentResponse(it) }, {
                    // These three payment error codes are reported as a user cancellation; any
                    // other error gets the error dialog.
                    if (it is PaymentException && it.errorCode in arrayOf(-15, -16, -18)) {
                        Timber.d("User cancelled purchase")
                        reportUserCancellation()
                    } else {
                        handlePurchaseError(it)
                    }
                })
            // Returning here keeps the billing branch below from also starting a purchase.
            return
        }

        // Billing branch: the server order comes first, then the store purchase result, then
        // createTicket joins them.
        billingInteractor.buyContent(purchaseOption).toObservable().ioToMainObservable(rxSchedulers)
            .flatMap { buyContentResponse ->
                if (buyContentResponse.success) {
                    // zip pairs the ticket id with the single purchase result. An unsuccessful
                    // server response becomes BillingException(ERROR), which falls through to
                    // handlePurchaseError.
                    val ticketObservable = Observable.just(buyContentResponse.ticketId!!)
                    val purchaseObservable = when (purchaseOption.usageModel) {
                        // SERVICE purchases are consumed, while other usage models are only
                        // checked.
                        UsageModel.SERVICE -> billingManager.consumePurchase(purchaseOption.androidId)
                        else -> billingManager.checkPurchase(purchaseOption.androidId)
                    }
                    Observable.zip(ticketObservable, purchaseObservable, BiFunction { ticketId, purchaseResult ->
                        Pair(ticketId, purchaseResult)
                    })
                } else {
                    Observable.error(BillingException(BillingResponse.ERROR))
                }
            }
            .flatMapSingle { (ticketId, result) ->
                val billingResponse = result.billingResponse
                // If the response is OK but the value is null, the else branch raises
                // BillingException(OK). OK is not in the listed responses and is not
                // USER_CANCELED, so it ends in handlePurchaseError.
                val purchase = result.value as BillingPurchase?
                when {
                    billingResponse == BillingResponse.OK && purchase != null -> {
                        // Ticket creation runs on the background scheduler, and observeOn below
                        // moves the result back to the main thread.
                        billingInteractor.createTicket(ticketId, purchase).subscribeOn(rxSchedulers.backgroundScheduler())
                    }
                    // A missing Google account is reported only when it was not already known
                    billingResponse == BillingResponse.BILLING_UNAVAILABLE && !isGoogleAccountMissing -> {
                        Single.error(MissingGoogleAccountException())
                    }
                    else -> {
                        Single.error(BillingException(billingResponse))
                    }
                }
            }
            .observeOn(rxSchedulers.mainScheduler())
            .subscribe({ onPurchaseSuccess(it.ticketId) }, { throwable ->
                when (throwable) {
                    is MissingGoogleAccountException -> {
                        // The screen stays open here. The add-account prompt is shown and the
                        // purchase is cancelled with the events manager, but navigateAfterPurchase
                        // is not called.
                        sendPurchaseResult(
                            AnalyticActions.PURCHASE_COMPLETION,
                            "\u041f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044c \u043d\u0435 \u0438\u043c\u0435\u0435\u0442 \u0430\u043a\u0442\u0438\u0432\u043d\u043e\u0433\u043e Google \u0430\u043a\u043a\u0430\u0443\u043d\u0442\u0430"
                        )
                        viewState.showAddGoogleAccount()
                        billingEventsManager.cancelPurchase(purchaseOption)
                    }
                    is BillingException -> {
                        // These four responses follow the same steps as handlePurchaseError:
                        // resolved message in a dialog, analytics result, then leaving the screen.
                        if (throwable.billingResponse in arrayOf(
                                BillingResponse.ITEM_ALREADY_OWNED,
                                BillingResponse.FEATURE_NOT_SUPPORTED,
                                BillingResponse.BILLING_UNAVAILABLE,
                                BillingResponse.SERVICE_UNAVAILABLE
                            )
                        ) {
                            val message = errorResolver.resolveErrorMessage(throwable)
                            Timber.e(throwable)
                            viewState.showDialog(message)
                            sendPurchaseResult(AnalyticActions.PURCHASE_COMPLETION, message)
                            navigateAfterPurchase()
                        } else if (throwable.billingResponse == BillingResponse.USER_CANCELED) {
                            reportUserCancellation()
                        } else {
                            handlePurchaseError(throwable)
                        }
                    }
                    else -> {
                        handlePurchaseError(throwable)
                    }
                }
            })
    }

    /**
     * Fills purchaseResult and orderId on the shared event before it goes to both analytics
     * managers. The cache is then cleared, startPurchase is called and the screen is left.
     */
    private fun onPurchaseSuccess(ticketId: String?) {
        purchaseEvent.purchaseResult = "Success"
        purchaseEvent.orderId = ticketId
        analyticManager.sendPurchaseEvent(AnalyticActions.PURCHASE_COMPLETION, purchaseEvent)
        appsFlyerAnalyticManager.sendEvent(
            appsFlyerAnalyticManager.analyticEventHelper.createAppsFlyerPurchaseEvent(
                AnalyticActions.PURCHASE_COMPLETION_APPS_FLYER,
                purchaseEvent
            )
        )
        cacheManager.clearAll()
        billingEventsManager.startPurchase(purchaseOption)
        navigateAfterPurchase()
    }

    /**
     * Overwrites purchaseResult on the shared event, so every later send carries this text until
     * it is changed again.
     */
    private fun sendPurchaseResult(action: AnalyticActions, result: String) {
        purchaseEvent.purchaseResult = result
        analyticManager.sendPurchaseEvent(action, purchaseEvent)
    }

    /**
     * Logs the response and shows a generic payment error from resources instead of any server
     * text.
     */
    private fun showBuyContentError(buyContentResponse: BuyContentResponse) {
        val errorMessage = resourceResolver.getStringById(R.string.general_payment_error)
        Timber.e("buyContentResponse = $buyContentResponse")
        viewState.showError(errorMessage)
        navigateAfterPurchase()
    }

    /**
     * Receives null when no profile is selected and no request was made.
     */
    private fun showUnsubscribeError(unsubscribeResponse: CancelSubscriptionResponse?) {
        val errorMessage = resourceResolver.getStringById(R.string.problem_to_unsubscribe_occured)
        Timber.e("unsubscribeResponse = $unsubscribeResponse")
        viewState.showError(errorMessage)
        navigateAfterPurchase()
    }

    /**
     * Records a fixed cancellation text as the completion result before leaving.
     */
    private fun reportUserCancellation() {
        sendPurchaseResult(
            AnalyticActions.PURCHASE_COMPLETION,
            "\u041f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044c \u043e\u0442\u043c\u0435\u043d\u0438\u043b \u043f\u043e\u043a\u0443\u043f\u043a\u0443"
        )
        navigateAfterPurchase()
    }

    /**
     * The purchase is cancelled with the events manager first, then backTo returns to the
     * BILLING_SCREEN entry and exit leaves it.
     */
    private fun navigateAfterPurchase() {
        billingEventsManager.cancelPurchase(purchaseOption)
        router.backTo(Screens.BILLING_SCREEN.name)
        router.exit()
    }

    /**
     * The message comes from the error resolver. The same text is shown in the dialog and stored
     * as the analytics result.
     */
    private fun handlePurchaseError(throwable: Throwable) {
        val message = errorResolver.resolveErrorMessage(throwable)
        Timber.e(throwable)
        viewState.showDialog(message)
        sendPurchaseResult(AnalyticActions.PURCHASE_COMPLETION, message)
        navigateAfterPurchase()
    }

    /**
     * Only a successful response reaches the status check. WAIT_PAYMENT, PROCESSING and NEW leave
     * the screen without a completion event. ERROR, UNDEFINED and REJECTED show the generic error.
     * SUCCESSFUL, and any status not listed, count as success.
     */
    private fun handleBuyContentResponse(buyContentResponse: BuyContentResponse) {
        if (buyContentResponse.success) {
            when (buyContentResponse.status) {
                TicketStatus.WAIT_PAYMENT,
                TicketStatus.PROCESSING,
                TicketStatus.NEW -> {
                    navigateAfterPurchase()
                }
                TicketStatus.ERROR,
                TicketStatus.UNDEFINED,
                TicketStatus.REJECTED -> {
                    showBuyContentError(buyContentResponse)
                }
                TicketStatus.SUCCESSFUL -> {
                    onPurchaseSuccess(buyContentResponse.ticketId)
                }
                else -> {
                    onPurchaseSuccess(buyContentResponse.ticketId)
                }
            }
        } else {
            showBuyContentError(buyContentResponse)
        }
    }

    private fun handleUnsubscribeResponse(unsubscribeResponse: CancelSubscriptionResponse) {
        // A successful cancellation is completed like a purchase, but without the analytics of
        // onPurchaseSuccess.
        if (unsubscribeResponse.success) {
            cacheManager.clearAll()
            billingEventsManager.startPurchase(purchaseOption)
            navigateAfterPurchase()
        } else {
            showUnsubscribeError(unsubscribeResponse)
        }
    }

    /**
     * The initialization event still carries purchaseFull; it is cleared afterwards, so later
     * completion events for an unsubscribe have it as null.
     */
    private fun performUnsubscribe() {
        billingEventsManager.onPurchaseSuccess(purchaseOption)
        analyticManager.sendPurchaseEvent(AnalyticActions.PURCHASE_INITIALIZATION, purchaseEvent)

        purchaseEvent.purchaseFull = null
        if (profilePrefs.isProfileSelected()) {
            paymentsFlowInteractor.cancelSubscription(purchaseOption)
                .ioToMainSingle(rxSchedulers)
                .subscribe({ handleUnsubscribeResponse(it) }, {
                    // Payment error code -17 is reported as a user cancellation; any other error
                    // gets the error dialog.
                    if (it is PaymentException && it.errorCode == -17) {
                        Timber.d("User abort unsubscription")
                        reportUserCancellation()
                    } else {
                        handlePurchaseError(it)
                    }
                })
        } else {
            // Without a selected profile, no cancellation request is sent and the unsubscribe
            // error is shown right away.
            showUnsubscribeError(null)
        }
    }
}
