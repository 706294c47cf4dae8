/*
 * Drives payments, bank-card binding and purchases on top of IPaymentsApi and IRemoteBankApi, and
 * reports progress through five PublishSubjects that screens observe through the hidden
 * Observables exposed below. Card binding runs as a chain: start or refill on the payments API,
 * submit card data to the bank API, then confirm the returned ticket, posting a BindBankCardStatus
 * at each stage. Purchases and cancellations first check the app signature and map certain
 * ApiException codes to PaymentException. Because the subjects are PublishSubjects, a subscriber
 * sees only events emitted after it subscribes.
 */
package ru.rt.video.app.payment.api.interactors

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import java.io.Serializable
import java.util.Calendar
import java.util.Date

import ru.rt.video.app.exception.ApiException
import ru.rt.video.app.networkdata.data.BuyContentRequest
import ru.rt.video.app.networkdata.data.BuyContentResponse
import ru.rt.video.app.networkdata.data.CancelSubscriptionBody
import ru.rt.video.app.networkdata.data.CancelSubscriptionResponse
import ru.rt.video.app.networkdata.data.ConfirmTicketEmptyBody
import ru.rt.video.app.networkdata.data.PurchaseOption
import ru.rt.video.app.networkdata.data.TicketResponse
import ru.rt.video.app.networkdata.data.TicketStatus
import ru.rt.video.app.networkdata.data.mediaview.TargetLink
import ru.rt.video.app.networkdata.data.mediaview.TargetScreen
import ru.rt.video.app.networkdata.data.mediaview.TargetScreenName
import ru.rt.video.app.networkdata.data.push.DisplayData
import ru.rt.video.app.networkdata.data.push.EventType
import ru.rt.video.app.networkdata.data.push.PushDisplayType
import ru.rt.video.app.networkdata.data.push.PushMessage
import ru.rt.video.app.payment.R
import ru.rt.video.app.payment.api.api.IPaymentsApi
import ru.rt.video.app.payment.api.api.IRemoteBankApi
import ru.rt.video.app.payment.api.data.AccountRefillBody
import ru.rt.video.app.payment.api.data.AccountRefillResponse
import ru.rt.video.app.payment.api.data.AuthPayData
import ru.rt.video.app.payment.api.data.BankCard
import ru.rt.video.app.payment.api.data.BankCardValidationRequest
import ru.rt.video.app.payment.api.data.BindBankCardState
import ru.rt.video.app.payment.api.data.BindBankCardStatus
import ru.rt.video.app.payment.api.data.CreatePaymentRequest
import ru.rt.video.app.payment.api.data.CreatePaymentResponse
import ru.rt.video.app.payment.api.data.DeleteBankCardResponse
import ru.rt.video.app.payment.api.data.GetBankCardsResponse
import ru.rt.video.app.payment.api.data.InputCardData
import ru.rt.video.app.payment.api.data.VerifyBankCardData
import ru.rt.video.app.payment.api.exception.CardValidationException
import ru.rt.video.app.payment.api.exception.ConfirmCardTicketException
import ru.rt.video.app.payment.api.exception.PaymentException
import ru.rt.video.app.payment.api.exception.RefillAccountException
import ru.rt.video.app.push.api.IResponseNotificationManager
import ru.rt.video.app.utils.AppInfoHelper
import ru.rt.video.app.utils.IEventsBroadcastManager
import ru.rt.video.app.utils.IEventsReceiver
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.timesync.SyncedTime
import ru.rt.video.app.utils.timesync.formatAsString

import timber.log.Timber

class PaymentsInteractor(
    private val resourceResolver: IResourceResolver,
    private val api: IPaymentsApi,
    private val bankApi: IRemoteBankApi,
    private val responseNotificationManager: IResponseNotificationManager,
    private val appInfoHelper: AppInfoHelper,
    eventsBroadcastManager: IEventsBroadcastManager
) : IPaymentsInteractor {

    /**
     * Carries each binding stage (INITIALIZED, STARTED, VERIFIED, CONFIRMED, FAILED), fed by
     * postBindStatus, the broadcast receiver in init and the binding chain.
     */
    private val bankCardBindingResultSubject = PublishSubject.create<BindBankCardStatus>()
    /**
     * Emits a card with the success flag of its deletion; observeCardChanges exposes it.
     */
    private val deleteBankCardSubject = PublishSubject.create<Pair<BankCard, Boolean>>()
    /**
     * Emits loading visibility from setProgressVisible; observeLoading exposes it, and refill and
     * bindCard push true after a successful server step.
     */
    private val refillAccountSubject = PublishSubject.create<Boolean>()
    /**
     * Fed only by setRefreshEnabled and exposed by observeRefill.
     */
    private val userChooseRefillAccountOptionSubject = PublishSubject.create<Boolean>()
    /**
     * Fed only by setCardInputEnabled and exposed by observeSubscription.
     */
    private val userAnswerOnPurchaseConfirmationSubject = PublishSubject.create<Boolean>()

    init {
        // The receiver is registered once per instance and turns an external BANK_CARD_CONFIRMED
        // event into a CONFIRMED status with no card data.
        eventsBroadcastManager.registerReceiver(BANK_CARD_CONFIRMED, object : IEventsReceiver {
            override fun onEvent(data: Map<String, Serializable>) {
                // Takes the message from the event extra when it is a String, otherwise falls back
                // to the generic binding-success string.
                val message = (data[BANK_CARD_CONFIRMED_EXTRA] as? String)
                    ?: resourceResolver.getString(R.string.bank_card_binding_successful, "")
                postBindStatus(
                    BindBankCardStatus(
                        cardData = null,
                        state = BindBankCardState.CONFIRMED,
                        message = message
                    )
                )
            }
        })
    }

    override fun getBankCards(): Single<GetBankCardsResponse> {
        return api.getBankCards()
    }

    override fun refillAccount(
        accountId: Int,
        amount: Int?,
        cardId: Int?
    ): Single<AccountRefillResponse> {
        // Sends a refill without asking to link the card, passing cardId as the payment method.
        return api.refillAccount(AccountRefillBody(accountId, amount, isShouldLinkCard = false, paymentMethodId = cardId))
            .flatMap {
                // The server notification is shown whether or not the refill succeeded.
                it.notification?.let(responseNotificationManager::showResponseNotification)
                if (it.success) {
                    // Turning on the loading indicator here is a side effect of a successful
                    // refill; callers observing observeLoading react to it.
                    setProgressVisible(true)
                    Single.just(it)
                } else {
                    // Failure becomes a RefillAccountException whose text is the server's display
                    // message, or the default refilling error when none is present.
                    Single.error(
                        RefillAccountException(
                            it.notification?.display?.message
                                ?: resourceResolver.getStringById(R.string.error_during_account_refilling)
                        )
                    )
                }
            }
    }

    override fun bindCard(
        accountId: Int,
        isBindingNewCard: Boolean,
        cardId: Int?,
        inputCardData: InputCardData
    ): Single<TicketResponse> {
        // Amount is null, so this refill call only opens an order (and optionally links a new
        // card) to obtain orderId and ticketId for the later steps.
        val refillAccountBody = AccountRefillBody(accountId, null, paymentMethodId = cardId, isShouldLinkCard = isBindingNewCard)
        // Calendar is used to split the card's expiry Date into month and year for the bank
        // request.
        val inputCardCalendar = Calendar.getInstance()
            .apply { time = inputCardData.cardDate }

        return api.refillAccount(refillAccountBody)
            .doOnSuccess { it.notification?.let(responseNotificationManager::showResponseNotification) }
            .flatMap {
                // Only a successful refill continues to the bank; otherwise the chain fails with
                // the same RefillAccountException rule used by refillAccount.
                if (it.success) {
                    // payTime and reqTime share one timestamp taken from the synchronized clock,
                    // formatted with ISO_8601_FORMAT.
                    val nowDateString = Date(SyncedTime.syncedTimeMillis).formatAsString(ISO_8601_FORMAT)
                    // Calendar.MONTH is zero-based, so an expiry date in March yields 2 and is
                    // sent as 3.
                    val createPaymentRequest = CreatePaymentRequest(
                        orderId = it.orderId,
                        cardCvc = inputCardData.cardCvv,
                        cardExpMonth = inputCardCalendar.get(Calendar.MONTH) + 1,
                        cardExpYear = inputCardCalendar.get(Calendar.YEAR),
                        cardNumber = inputCardData.cardNumber,
                        payAmount = refillAccountBody.amount,
                        payTime = nowDateString,
                        reqTime = nowDateString,
                        cardHolder = "IVAN IVANOV"
                    )
                    // The bank response is paired with the refill response so the next step still
                    // has the ticketId.
                    bankApi.createPayment(createPaymentRequest)
                        .map { response -> Pair(response, it) }
                } else {
                    Single.error(
                        RefillAccountException(
                            it.notification?.display?.message
                                ?: resourceResolver.getStringById(R.string.error_during_account_refilling)
                        )
                    )
                }
            }
            .flatMap {
                val paymentResponse = it.first
                val accountRefillResponse = it.second

                // The ticket is confirmed only when reqStatus is 0 and payStatus is 1 or 3; for
                // example reqStatus 0 with payStatus 2 falls to the error branch.
                if (paymentResponse.reqStatus == 0 && paymentResponse.payStatus in arrayOf(1, 3)) {
                    api.confirmTicket(accountRefillResponse.ticketId, ConfirmTicketEmptyBody())
                        .doOnSuccess {
                            it.notification?.let(responseNotificationManager::showResponseNotification)
                            // Loading is shown after confirmation unless the ticket came back
                            // ERROR or REJECTED; the Single still succeeds in those cases.
                            if (it.status !in arrayOf(TicketStatus.ERROR, TicketStatus.REJECTED)) {
                                setProgressVisible(true)
                            }
                        }
                } else {
                    // The error text comes from paymentResponseMessage, so a bank-provided user
                    // message wins over the local mapping.
                    Single.error(
                        RefillAccountException(
                            paymentResponseMessage(paymentResponse)
                        )
                    )
                }
            }
    }

    /**
     * Prefers reqUserMsg; only when it is null is reqStatus mapped to a local string, e.g.
     * reqStatus 101 gives insufficient_money and an unlisted code such as 0 gives the generic
     * refilling error.
     */
    private fun paymentResponseMessage(response: CreatePaymentResponse) =
        response.reqUserMsg ?: resourceResolver.getStringById(
            when (response.reqStatus) {
                -23 -> R.string.abandon_denied
                -15 -> R.string.req_denied
                1 -> R.string.pay_not_found

                100 -> R.string.bad_card_num
                101 -> R.string.insufficient_money
                102 -> R.string.bad_card_expire
                103 -> R.string.bad_cardholder
                104 -> R.string.exceeded
                105 -> R.string.unauthorized
                106 -> R.string.antifraud
                107 -> R.string.three_ds_required
                108 -> R.string.eq_discard
                109 -> R.string.em_discard
                110 -> R.string.connect_failed

                else -> R.string.error_during_account_refilling
            }
        )

    /**
     * Passes the optional payment type straight through to the API.
     */
    override fun getPaymentMethods(paymentType: String?) = api.getPaymentMethods(paymentType)

    override fun buyContent(
        purchaseOption: PurchaseOption,
        tryToBuyService: Boolean?
    ): Single<BuyContentResponse> {
        // A failed signature check skips the network entirely and returns a PaymentException.
        return if (appInfoHelper.isAppSignatureValid()) {
            // A non-null, non-zero serviceId buys the service with the confirmation flag; a null
            // or 0 serviceId falls back to buying by contentId and purchase option id without that
            // flag.
            val source = purchaseOption.serviceId?.takeIf { it != 0 }
                ?.let { purchasedServiceId ->
                    api.buy(BuyContentRequest(serviceId = purchasedServiceId, isConfirmed = tryToBuyService))
                }
                ?: api.buy(
                    BuyContentRequest(
                        contentId = purchaseOption.contentId,
                        purchaseOptionId = purchaseOption.id
                    )
                )

            source.doOnSuccess {
                // The notification is shown only when tryToBuyService is exactly true; null and
                // false suppress it.
                if (tryToBuyService == true) {
                    it.notification?.let(responseNotificationManager::showResponseNotification)
                }
            }
                .onErrorResumeNext {
                    // Known insufficient-funds style ApiExceptions become PaymentException; all
                    // other errors pass through unchanged.
                    Single.error(mapApiException(it))
                }
        } else {
            Single.error(PaymentException(-5, resourceResolver.getStringById(R.string.purchase_app_is_cracked)))
        }
    }

    /**
     * Deletes the card on the server; a network failure does not fail the Single but is replaced
     * by a locally built failure response, so the result is false rather than an error.
     */
    override fun validateCard(bankCard: BankCard): Single<Boolean> {
        return api.deleteBankCard(bankCard.id)
            .onErrorReturn { deleteBankCardError(bankCard) }
            .doOnSuccess { (message, success) ->
                message?.let(responseNotificationManager::showResponseNotification)
                // Observers of observeCardChanges are told only about successful deletions.
                if (success) {
                    updateCard(bankCard, success)
                }
            }
            .map { it.success }
    }

    /**
     * Builds a panel notification naming the last four card digits, with a button labelled by
     * R.string.go that opens the payment history screen.
     */
    private fun deleteBankCardError(card: BankCard): DeleteBankCardResponse {
        return DeleteBankCardResponse(
            PushMessage(
                eventCode = "bank_card_not_deleted",
                eventType = EventType.DISPLAY,
                display = DisplayData(
                    PushDisplayType.PANEL,
                    resourceResolver.getString(
                        R.string.delete_bank_card_error,
                        card.cardNumber.takeLast(4)
                    ),
                    "",
                    TargetScreen(
                        link = TargetLink.ScreenItem(TargetScreenName.PAYMENT_HISTORY),
                        name = resourceResolver.getStringById(R.string.go)
                    ),
                    null,
                    true,
                    5
                )
            ),
            success = false
        )
    }

    /**
     * INITIALIZED is posted at call time, before anyone subscribes to the returned Single, so
     * observers see it even if the Single is never subscribed.
     */
    override fun confirmCardTicket(cardData: InputCardData): Single<TicketResponse> {
        postBindStatus(
            BindBankCardStatus(
                cardData = cardData,
                state = BindBankCardState.INITIALIZED,
                message = ""
            )
        )
        // Starts binding on the payments API, which supplies the orderId, payAmount, reqId and
        // ticketId used by the bank validation and the final confirmation.
        return api.startBankCardBinding()
            .doOnSuccess {
                it.notification?.let(responseNotificationManager::showResponseNotification)
                // Uses the server's display message for STARTED, or a local default when the
                // response has no notification text.
                val message = it.notification?.display?.message
                    ?: resourceResolver.getStringById(R.string.start_bank_card_binding)
                postBindStatus(
                    BindBankCardStatus(
                        cardData = cardData,
                        state = BindBankCardState.STARTED,
                        message = message
                    )
                )
            }
            .flatMap { response ->
                val authPayData = AuthPayData(
                    orderId = response.orderId,
                    payAmount = response.payAmount
                )
                // reqId from the start response is passed to the bank so its validation matches
                // this binding session.
                val card = buildValidationRequest(authPayData, cardData, response.reqId)
                validateAndConfirmBankCard(VerifyBankCardData(response.ticketId, card, cardData))
            }
            .doOnError {
                // Any failure from start, validation or confirmation is logged and reported as
                // FAILED with the exception message, or a generic binding error when the message
                // is null; the error still propagates to the caller.
                Timber.e(it)
                val message = it.message ?: resourceResolver.getStringById(R.string.bind_card_unknown_error)
                bankCardBindingResultSubject.onNext(
                    BindBankCardStatus(
                        cardData = cardData,
                        state = BindBankCardState.FAILED,
                        message = message
                    )
                )
            }
    }

    /**
     * Builds the bank validation request from the user's card input and the order data; expiry
     * month is converted from zero-based Calendar.MONTH, as in bindCard.
     */
    private fun buildValidationRequest(
        authPayData: AuthPayData,
        inputCardData: InputCardData,
        reqId: String
    ): BankCardValidationRequest {

        val inputCardCalendar = Calendar.getInstance()
            .apply { time = inputCardData.cardDate }

        return BankCardValidationRequest(
            authPay = authPayData,
            cardCvc = inputCardData.cardCvv,
            cardExpMonth = inputCardCalendar.get(Calendar.MONTH) + 1,
            cardExpYear = inputCardCalendar.get(Calendar.YEAR),
            cardHolder = "IVAN IVANOV",
            cardNumber = inputCardData.cardNumber,
            reqId = reqId
        )
    }

    private fun validateAndConfirmBankCard(verifyData: VerifyBankCardData): Single<TicketResponse> {
        // Destructures into ticketId, the bank request and the raw card input.
        val (ticketId, request, cardData) = verifyData
        // Only the last four digits are used in user-facing messages.
        val cardNumber = cardData.cardNumber.takeLast(4)

        return bankApi.validateBankCard(request)
            .flatMap {
                // Both registerStatus 1 and reqStatus 0 are required; otherwise the chain fails
                // with CardValidationException using the bank's user message or a local message
                // naming the card.
                if (it.registerStatus == 1 && it.reqStatus == 0) {
                    val message = resourceResolver.getString(R.string.bank_card_validated, cardNumber)
                    bankCardBindingResultSubject.onNext(
                        BindBankCardStatus(
                            cardData = cardData,
                            state = BindBankCardState.VERIFIED,
                            message = message
                        )
                    )
                    // VERIFIED is posted before the ticket confirmation request is made, so
                    // observers can see VERIFIED followed by FAILED if confirmation fails.
                    confirmBankCard(ticketId, cardData, cardNumber)
                } else {
                    Single.error(
                        CardValidationException(it.reqUserMsg ?: resourceResolver.getString(R.string.bank_card_validation_error, cardNumber))
                    )
                }
            }
    }

    private fun confirmBankCard(
        ticketId: String,
        cardData: InputCardData,
        cardNumber: String
    ): Single<TicketResponse> {
        // Confirms the binding ticket; on success shows the server notification and posts
        // CONFIRMED naming the card's last digits.
        return api.confirmTicket(ticketId, ConfirmTicketEmptyBody())
            .doOnSuccess {
                val message = resourceResolver.getString(R.string.bank_card_binding_successful, cardNumber)
                it.notification?.let(responseNotificationManager::showResponseNotification)
                postBindStatus(
                    BindBankCardStatus(
                        cardData = cardData,
                        state = BindBankCardState.CONFIRMED,
                        message = message
                    )
                )
            }
            .onErrorResumeNext {
                // Every confirmation error is replaced by ConfirmCardTicketException with a local
                // message, so the FAILED status in confirmCardTicket carries that text rather than
                // the original error.
                Single.error(ConfirmCardTicketException(resourceResolver.getString(R.string.bank_card_binding_error, cardNumber)))
            }
    }

    override fun updateCard(bankCard: BankCard, success: Boolean) {
        deleteBankCardSubject.onNext(Pair(bankCard, success))
    }

    override fun postBindStatus(status: BindBankCardStatus) {
        bankCardBindingResultSubject.onNext(status)
    }

    /**
     * hide() exposes the subject as a read-only Observable so callers cannot push statuses into
     * it.
     */
    override val bindBankCardStatus: Observable<BindBankCardStatus>
        get() = bankCardBindingResultSubject.hide()

    override fun cancelSubscription(
        purchaseOption: PurchaseOption,
        tryToCancel: Boolean?
    ): Single<CancelSubscriptionResponse> {
        val purchasedServiceId = purchaseOption.serviceId
        // A null serviceId is rejected with the same PaymentException as a failed signature check.
        return if (appInfoHelper.isAppSignatureValid() && purchasedServiceId != null) {
            api.unsubscribe(CancelSubscriptionBody(serviceId = purchasedServiceId, isConfirmed = tryToCancel))
                .doOnSuccess {
                    // As in buyContent, the notification is shown only when tryToCancel is exactly
                    // true.
                    if (tryToCancel == true) {
                        it.notification?.let(responseNotificationManager::showResponseNotification)
                    }
                }
                .onErrorResumeNext {
                    Single.error(mapApiException(it))
                }
        } else {
            Single.error(PaymentException(-5, resourceResolver.getStringById(R.string.purchase_app_is_cracked)))
        }
    }

    override fun setProgressVisible(visible: Boolean) {
        refillAccountSubject.onNext(visible)
    }

    override fun observeLoading() = refillAccountSubject.hide()

    override fun hasBankCards() = refillAccountSubject.first(false)

    override fun getAccountSummary() = api.getAccountSummary()

    override fun setRefreshEnabled(enabled: Boolean) {
        userChooseRefillAccountOptionSubject.onNext(enabled)
    }

    override fun observeRefill() = userChooseRefillAccountOptionSubject.hide()

    /**
     * Completes when the next CANCELLED or CONFIRMED binding status is posted after subscription;
     * earlier statuses are not replayed, and the mapped Boolean is discarded by ignoreElement.
     */
    override fun clearCardData(): Completable {
        return bindBankCardStatus
            .filter { it.state in arrayOf(BindBankCardState.CANCELLED, BindBankCardState.CONFIRMED) }
            .map { it.state == BindBankCardState.CONFIRMED }
            .first(false)
            .ignoreElement()
    }

    override fun setCardInputEnabled(enabled: Boolean) {
        userAnswerOnPurchaseConfirmationSubject.onNext(enabled)
    }

    override fun observeSubscription() = userAnswerOnPurchaseConfirmationSubject.hide()

    override fun observeCardChanges() = deleteBankCardSubject.hide()

    private fun mapApiException(it: Throwable): Throwable {
        // Only ApiException with one of the listed error codes is converted; other exceptions and
        // other codes are returned unchanged.
        return if ((it is ApiException)
            && (it.errorResponse.errorCode in arrayOf(2000032, 2000033, 2000034, 2000035, 5000000))
        ) {
            // Message priority is the server message, then its description, then the local
            // not-enough-money string.
            val message = it.errorResponse.message
                ?: it.errorResponse.description
                ?: resourceResolver.getStringById(R.string.personal_account_not_enough_money)
            PaymentException(it.errorResponse.errorCode, message)
        } else {
            it
        }
    }

    companion object {
        /**
         * Event name that init registers for; the extra key below holds an optional message String
         * in that event's data.
         */
        private const val BANK_CARD_CONFIRMED = "BANK_CARD_CONFIRMED"
        private const val BANK_CARD_CONFIRMED_EXTRA = "BANK_CARD_CONFIRMED_EXTRA"
        /**
         * Millisecond precision with an ISO offset such as +03:00, used for the bank payTime and
         * reqTime.
         */
        private const val ISO_8601_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
    }
}
