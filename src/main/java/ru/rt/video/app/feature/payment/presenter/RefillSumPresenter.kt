package ru.rt.video.app.feature.payment.presenter

import com.tordaria.zabava.utils.ErrorMessageResolver
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.feature.payment.api.navigation.Screens
import ru.rt.video.app.feature.payment.view.IRefillSumView
import ru.rt.video.app.feature.payment.view.RefillAccountInputData
import ru.rt.video.app.networkdata.data.PaymentMethodsResponse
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
    private val paymentsInteractor: IPaymentsInteractor
) : BaseMvpPresenter<IRefillSumView>() {

    var bankCard: BankCard? = null
    /**
     * Must be assigned before openEnterBankCardDataScreen is called. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paymentMethodsResponse: PaymentMethodsResponse

    /**
     * Amount is in kopeykas. Card-link availability is read from paymentMethodsResponse at
     * navigation time.
     */
    fun openEnterBankCardDataScreen(anyCardPaymentMethodId: Int, amountInKopeykas: Int) {
        viewState.navigate {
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

    fun refillAccount(paymentMethodId: Int, amountInKopeykas: Int) {
        // doOnEvent hides the progress on both success and error, so it always pairs with the
        // showProgress from subscribe. Success needs no action here.
        paymentsInteractor.refillAccount(paymentMethodId, amountInKopeykas)
            .doOnSubscribe { viewState.showProgress() }
            .doOnEvent { _, _ -> viewState.hideProgress() }
            .subscribe(
                { },
                { viewState.showError(errorMessageResolver.getErrorMessage(it)) }
            )
    }
}
