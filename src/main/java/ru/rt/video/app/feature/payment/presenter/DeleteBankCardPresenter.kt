/*
 * Drives a bank-card dialog: deleteBankCard passes bankCard to validateCard and closes the dialog
 * only on a true result, while onCancelClicked updates the card with false and then closes. A
 * deleting flag is set on subscribe and cleared on any result. It blocks repeated requests and
 * closing while one runs.
 */
package ru.rt.video.app.feature.payment.presenter

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import ru.rt.video.app.feature.payment.view.IDeleteBankCardView
import ru.rt.video.app.payment.api.data.BankCard
import ru.rt.video.app.payment.api.interactors.IPaymentsInteractor
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import ru.rt.video.app.utils.rx.ioToMainSingle

@InjectViewState
class DeleteBankCardPresenter(
    private val resolver: IResourceResolver, //todo: убрать если не используется
    val rxSchedulers: RxSchedulersAbs,
    val paymentsInteractor: IPaymentsInteractor
) : MvpPresenter<IDeleteBankCardView>() {

    private var deleting: Boolean = false
    lateinit var bankCard: BankCard

    //todo: переписать на disposable
    fun deleteBankCard() {
        // The double negation reduces to isInitialized, so a request starts only when a card was
        // set and none is already running.
        if (!::bankCard.isInitialized.not() && !deleting) {
            paymentsInteractor.validateCard(bankCard)
                .ioToMainSingle(rxSchedulers)
                .doOnSubscribe { deleting = true }
                .doOnEvent { _, _ -> deleting = false }
                .subscribe(
                    { success ->
                        if (success) {
                            // A false result or an error leaves the dialog open, with deleting
                            // already reset.
                            viewState.closeDialog()
                        }
                    },
                    { }
                )
        } else if (!deleting) {
            // Without a card the dialog closes at once, while a call made during a running request
            // does nothing.
            viewState.closeDialog()
        }
    }

    fun onCancelClicked() {
        if (::bankCard.isInitialized) paymentsInteractor.updateCard(bankCard, false)
        viewState.closeDialog()
    }
}
