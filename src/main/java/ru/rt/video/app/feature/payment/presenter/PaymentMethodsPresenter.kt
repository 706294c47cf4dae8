/*
 * Handles the payment-methods screen: both click handlers navigate through the view's router to
 * the refill-sum screen, passing the response and refill sum from paymentMethodsData.
 * onBackPressed only hides the interactor's progress.
 */
package ru.rt.video.app.feature.payment.presenter

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import ru.rt.video.app.feature.payment.api.navigation.Screens
import ru.rt.video.app.feature.payment.data.PaymentMethodsScreenData
import ru.rt.video.app.feature.payment.view.BundleGenerator
import ru.rt.video.app.feature.payment.view.IPaymentMethodsView
import ru.rt.video.app.payment.api.data.BankCard
import ru.rt.video.app.payment.api.interactors.IPaymentsInteractor

@InjectViewState
class PaymentMethodsPresenter(
    private val paymentsInteractor: IPaymentsInteractor
) : MvpPresenter<IPaymentMethodsView>() {

    /**
     * Must be set before either click handler runs, as both read it.
     */
    lateinit var paymentMethodsData: PaymentMethodsScreenData

    fun onBackPressed() {
        paymentsInteractor.setProgressVisible(false)
    }

    fun onAddBankCardClicked() {
        viewState.doWithRouter { navigateTo(Screens.REFILL_SUM, BundleGenerator.createRefillSumArgs(paymentMethodsData.paymentMethodsResponse, paymentMethodsData.refillSum)) }
    }

    fun onBankCardSelected(bankCard: BankCard?) {
        // Goes to the same screen as adding a card, but the arguments also carry the selected
        // card, which may be null.
        viewState.doWithRouter { navigateTo(Screens.REFILL_SUM, BundleGenerator.createRefillSumArgsWithCard(paymentMethodsData.paymentMethodsResponse, bankCard, paymentMethodsData.refillSum)) }
    }
}
