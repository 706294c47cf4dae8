/*
 * Checks a rouble sum typed by the user against the limits in the payment methods response. If the
 * sum is in range, it either charges the linked card through the interactor or opens the card data
 * screen. paymentMethodsResponse must be assigned before either public method runs. Whether
 * bankCard is null decides which of the two paths is taken.
 */
package ru.rt.video.app.feature.payment.presenter

import com.tordaria.zabava.utils.ErrorMessageResolver
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.feature.payment.api.navigation.Screens
import ru.rt.video.app.feature.payment.view.IRefillSumView
import ru.rt.video.app.feature.payment.view.RefillAccountInputData
import ru.rt.video.app.networkdata.data.PaymentMethodsResponse
import ru.rt.video.app.networkdata.data.PaymentName
import ru.rt.video.app.feature.payment.R
import ru.rt.video.app.payment.api.data.BankCard
import ru.rt.video.app.payment.api.interactors.IPaymentsInteractor
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.RxSchedulersAbs

/**
 * This class contains methods to operate with a mobile view
 * [IRefillSumView]
 */
class RefillSumPresenter(
    private val resourceResolver: IResourceResolver,
    private val errorMessageResolver: ErrorMessageResolver,
    private val rxSchedulers: RxSchedulersAbs,
    val paymentsInteractor: IPaymentsInteractor
) : BaseMvpPresenter<IRefillSumView>() {

    /**
     * When non-null, refills go through the linked card method and this card's id is sent to the
     * interactor.
     */
    var bankCard: BankCard? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var paymentMethodsResponse: PaymentMethodsResponse

    fun openEnterBankCardDataScreen(anyCardPaymentMethodId: Int, amountInKopeykas: Int) {
        viewState.doWithRouter {
            navigateTo(
                Screens.ADD_BANK_CARD,
                RefillAccountInputData(
                    anyCardPaymentMethodId,
                    paymentMethodsResponse.isCardLinkAvailable,
                    amountInKopeykas
                )
            )
        }
    }

    /**
     * Takes the sum in roubles as typed. Outside the response's limits the view shows an error;
     * otherwise a chosen card is charged, or the card data screen opens for any card.
     */
    fun refillAccount(sum: String) {
        // Empty or non-numeric text becomes 0 and is then held to the minimum limit; for example
        // "150" becomes 15000 kopeks.
        val amountInKopeykas = (sum.toIntOrNull() ?: 0) * 100
        with(paymentMethodsResponse) {
            if (amountInKopeykas < refillAmountMin || amountInKopeykas > refillAmountMax) {
                // The limits are shown in roubles by integer division, so a limit of 1050 kopeks
                // is displayed as 10.
                viewState.showIncorrectSumError(resourceResolver.getString(R.string.refill_incorrect_sum, refillAmountMin / 100, refillAmountMax / 100))
                return
            }
            if (bankCard != null) {
                // If the response has no item with this name, nothing happens.
                items.firstOrNull { it.name == PaymentName.LINKED_CARD }?.let { refillAccount(it.id, amountInKopeykas) }
            } else {
                // If no item has the ANY_CARD name, no screen opens.
                items.firstOrNull { it.name == PaymentName.ANY_CARD }?.let { openEnterBankCardDataScreen(it.id, amountInKopeykas) }
            }
        }
    }

    private fun refillAccount(paymentMethodId: Int, amountInKopeykas: Int) {
        // doOnEvent hides progress after both success and error.
        paymentsInteractor.refillAccount(amountInKopeykas, bankCard?.id, paymentMethodId)
            .doOnSubscribe { viewState.showProgress() }
            .doOnEvent { _, _ -> viewState.hideProgress() }
            .subscribe(
                { },
                { viewState.showError(errorMessageResolver.resolveErrorMessage(it)) }
            )
    }
}
