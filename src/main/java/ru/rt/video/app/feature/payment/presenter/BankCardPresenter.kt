/*
 * Presenter for the add-bank-card screen: it combines card number, valid-thru and CVV text streams
 * to tell the view whether the add action is shown and whether the expiry is flagged as wrong. All
 * subscriptions start once in onFirstViewAttach and end on presenter destruction through
 * unsubscribeOnDestroy. It also records bind statuses from the payments interactor by card number,
 * and can schedule a one-off background job that hands card data to BindBankCardService. The inner
 * consumers turn bind and refill events into view calls: toggling the main menu button, reporting
 * a linked card, closing the screen or showing an error.
 */
package ru.rt.video.app.feature.payment.presenter

import android.os.Bundle
import com.arellomobile.mvp.InjectViewState
import com.firebase.jobdispatcher.FirebaseJobDispatcher
import com.firebase.jobdispatcher.GooglePlayDriver
import com.firebase.jobdispatcher.Trigger
import com.tordaria.zabava.utils.ErrorMessageResolver
import io.reactivex.Observable
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function3
import io.reactivex.subjects.PublishSubject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.feature.payment.view.IAddBankCardView
import ru.rt.video.app.networkdata.data.TicketResponse
import ru.rt.video.app.networkdata.data.TicketStatus
import ru.rt.video.app.payment.api.data.BindBankCardStatus
import ru.rt.video.app.payment.api.data.InputCardData
import ru.rt.video.app.payment.api.exception.ConfirmCardTicketException
import ru.rt.video.app.payment.api.interactors.IPaymentsInteractor
import ru.rt.video.app.payment.api.utils.BindBankCardDispatcher
import ru.rt.video.app.payment.api.utils.BindBankCardService
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.RxSchedulersAbs

@InjectViewState
class BankCardPresenter(
        val resourceResolver: IResourceResolver,
        private val errorMessageResolver: ErrorMessageResolver,
        val rxSchedulers: RxSchedulersAbs,
        val paymentsInteractor: IPaymentsInteractor,
        private val bindBinkCardDispatcher: BindBankCardDispatcher
) : BaseMvpPresenter<IAddBankCardView>() {

    companion object {
        // allowed numbers of digits in a card number
        private val cardNumberLengths = arrayOf(16, 18)

        /**
         * Expects "MM/YY" of exactly five characters; any other length gives false. "MM/YY" is
         * read as the first day of month MM in year 20YY at midnight, local time, and the result is
         * true only before the first day of the following month.
         */
        private fun isValidThruInFuture(str: String): Boolean {
            if (str.length == 5) {
                // Splitting on "/" yields the month and the two-digit year, and the year is then
                // prefixed with "20" so that "MM/yyyy" can parse it.
                val components = str.split("/")
                val date = SimpleDateFormat("MM/yyyy", Locale.getDefault()).parse("${components[0]}/20${components[1]}")
                val currentDate = Date()
                val calendar = Calendar.getInstance()
                calendar.time = date
                // Moving one month ahead keeps the card valid through the whole of month MM, not
                // just until its first day.
                calendar.add(Calendar.MONTH, 1)
                return calendar.timeInMillis - currentDate.time > 0
            }
            return false
        }

        // all three checks are always evaluated
        fun isCardDataValid(cardNumber: String, validThru: String, cvv: String): Boolean {
            // Only digits are counted, so separators are ignored: "1234 5678 9012 3456" has 19
            // characters but 16 digits and passes, while 17 digits fail.
            return cardNumberLengths.contains(cardNumber.toCharArray().filter { it.isDigit() }.size) and
                    isValidThruInFuture(validThru) and
                    (cvv.length == 3)
        }

        fun isValidThruIncorrect(validThru: String, valid: Boolean): Boolean {
            // A blank field or a true valid flag never counts as incorrect, so an empty expiry is
            // not flagged; only a non-blank, not-yet-valid, past date is.
            return !valid && !validThru.isBlank() && !isValidThruInFuture(validThru)
        }
    }

    val cardNumberSubject: PublishSubject<String> = PublishSubject.create()
    val validThruSubject: PublishSubject<String> = PublishSubject.create()
    val cvvSubject: PublishSubject<String> = PublishSubject.create()

    /**
     * Supplies the valid flag paired with the latest valid-thru text in the combineLatest inside
     * onFirstViewAttach.
     */
    val validThruStateSubject: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * Keyed by card number; a later status for the same number replaces the earlier one.
     */
    var bindingResults = hashMapOf<String, BindBankCardStatus>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // combineLatest emits nothing until each of the three subjects has produced a value, so
        // visibility is not set before every field has been entered once.
        Observable.combineLatest(
                cardNumberSubject,
                validThruSubject,
                cvvSubject,
                Function3<String, String, String, Boolean> { cardNumber: String, validThru: String, cvv: String ->
                    isCardDataValid(cardNumber, validThru, cvv)
                }
        )
                .subscribe { viewState.setAddBankCardActionVisibility(it) }
                .unsubscribeOnDestroy()

        // remembers the binding status of every card by its number
        paymentsInteractor
                .bindBankCardStatus
                .observeOn(rxSchedulers.mainScheduler())
                .reduce(
                        Unit,
                        BiFunction<Unit, BindBankCardStatus, Unit> { _, status ->
                            status.cardData?.let { bankCardData -> bindingResults[bankCardData.cardNumber] = status }
                            // The accumulator is kept as Unit, so reduce is only used for its
                            // per-item side effect; its single final emission when the stream
                            // completes is not consumed.
                            Unit
                        }
                )
                .subscribe()
                .unsubscribeOnDestroy()

        // Re-evaluates on every change of either the text or the flag once both have emitted.
        Observable.combineLatest(
                validThruSubject,
                validThruStateSubject,
                BiFunction<String, Boolean, Boolean> { validThru, state -> isValidThruIncorrect(validThru, state) }
        )
                .subscribe { viewState.setValidThruState(it) }
                .unsubscribeOnDestroy()
    }

    private fun startBindCardService(cardData: InputCardData) {
        // A new dispatcher is built on every call from the context held by bindBinkCardDispatcher.
        val dispatcher = FirebaseJobDispatcher(GooglePlayDriver(bindBinkCardDispatcher.context))
        val bundle = Bundle()
        // The service reads the card back from these extras; the expiry is stored as epoch
        // milliseconds.
        bundle.putString("CARD_NUMBER", cardData.cardNumber)
        bundle.putLong("CARD_DATE", cardData.cardDate.time)
        bundle.putString("CARD_CVV", cardData.cardCvv)
        // The tag is the card number and replace-current is on, so scheduling the same card again
        // replaces its pending job; mustSchedule throws if the job cannot be scheduled.
        dispatcher.mustSchedule(
                dispatcher.newJobBuilder()
                        .setService(BindBankCardService::class.java)
                        .setRecurring(false)
                        .setReplaceCurrent(true)
                        .setTrigger(Trigger.executionWindow(0, 0))
                        .setTag(cardData.cardNumber)
                        .setConstraints(2)
                        .setExtras(bundle)
                        .build()
        )
    }

    /**
     * Paired with BindBankCardFinishedConsumer: the button is disabled when binding starts and
     * re-enabled when it ends.
     */
    private inner class BindBankCardStartedConsumer : Consumer<Any> {
        override fun accept(t: Any) {
            viewState.disableMainMenuButton()
        }
    }

    /**
     * Both arguments are ignored, so the button is re-enabled whether the operation succeeded or
     * failed.
     */
    private inner class BindBankCardFinishedConsumer : BiConsumer<Any?, Any?> {
        override fun accept(t: Any?, u: Any?) {
            viewState.enableMainMenuButton()
        }
    }

    private inner class BindBankCardLinkedConsumer : Consumer<Any> {
        override fun accept(t: Any) {
            viewState.onBankCardLinked()
        }
    }

    /**
     * A ConfirmCardTicketException closes the screen without an error message; any other throwable
     * is shown as a resolved message.
     */
    private inner class BindBankCardErrorConsumer : Consumer<Any> {
        override fun accept(t: Any) {
            (t as Throwable).let { throwable ->
                when (throwable) {
                    is ConfirmCardTicketException -> {
                        viewState.closeFragment()
                    }
                    else -> {
                        val message = errorMessageResolver.resolveErrorMessage(throwable)
                        viewState.showError(message)
                    }
                }
            }
        }
    }

    private inner class RefillStartedConsumer : Consumer<Any> {
        override fun accept(t: Any) {
            viewState.disableMainMenuButton()
        }
    }

    private inner class RefillFinishedConsumer : BiConsumer<Any?, Any?> {
        override fun accept(t: Any?, u: Any?) {
            viewState.enableMainMenuButton()
        }
    }

    /**
     * needBind and cardData are captured when the refill starts, so the bind uses the card that
     * paid.
     */
    private inner class RefillTicketConsumer(val needBind: Boolean,
                                             val cardData: InputCardData
    ) : Consumer<Any> {
        override fun accept(t: Any) {
            (t as TicketResponse).let { ticketResponse ->
                if (!arrayOf(TicketStatus.ERROR, TicketStatus.REJECTED).contains(ticketResponse.status) && needBind) {
                    startBindCardService(cardData)
                }
            }
        }
    }

    /**
     * Shows the error the same way BindBankCardErrorConsumer does for non-ticket errors, but never
     * closes the screen.
     */
    private inner class RefillErrorConsumer : Consumer<Any> {
        override fun accept(t: Any) {
            (t as Throwable).let { throwable ->
                val message = errorMessageResolver.resolveErrorMessage(throwable)
                viewState.showError(message)
            }
        }
    }
}
