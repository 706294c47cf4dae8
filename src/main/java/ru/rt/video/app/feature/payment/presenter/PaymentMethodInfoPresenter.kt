/*
 * Shows account details: on first attach it uses a preset accountSummary or loads one from the
 * interactor, leaving through the router if loading fails. It then formats the balance, account
 * number and subscription sum for the view. refillAccount subscribes to a flow interactor and
 * either returns to the payments screen or closes the view. Both subscriptions are registered with
 * unsubscribeOnDestroy.
 */
package ru.rt.video.app.feature.payment.presenter

import com.arellomobile.mvp.InjectViewState
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.feature.payment.R
import ru.rt.video.app.feature.payment.api.navigation.IPaymentsRouter
import ru.rt.video.app.feature.payment.view.IPaymentMethodInfoView
import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.payment.api.data.AccountSummary
import ru.rt.video.app.payment.api.interactors.IPaymentsFlowInteractor
import ru.rt.video.app.payment.api.interactors.IPaymentsInteractor
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.ioToMainSingle
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import timber.log.Timber

@InjectViewState
class PaymentMethodInfoPresenter(
    private val paymentsInteractor: IPaymentsInteractor,
    val rxSchedulers: RxSchedulersAbs,
    private val resourceResolver: IResourceResolver
) : BaseMvpPresenter<IPaymentMethodInfoView>() {

    /**
     * Must be assigned before a load error or a refill result arrives, since both paths use it.
     */
    lateinit var router: IPaymentsRouter
    /**
     * When set before the first attach, the network load is skipped and this value is shown
     * directly.
     */
    var accountSummary: AccountSummary? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (accountSummary != null) {
            showAccountSummary(accountSummary!!)
        } else {
            paymentsInteractor.getAccountSummary()
                .ioToMainSingle(rxSchedulers)
                .subscribe({ accountSummary -> this@PaymentMethodInfoPresenter.showAccountSummary(accountSummary) }) { router.exit() }
                .unsubscribeOnDestroy()
        }
    }

    private fun showAccountSummary(summary: AccountSummary) {
        // Amounts are divided by 100 before formatting, so an ossBalance of 12345 is passed as
        // 123.45, and a null amount becomes 0.
        val ossBalance = resourceResolver.getString(
            R.string.account_balance_float,
            (summary.ossBalance?.toFloat() ?: 0f) / 100f
        )
        // A missing account number falls back to the unknown string rather than being shown empty.
        val ossAccountNumber = summary.ossAccountNumber ?: resourceResolver.getString(R.string.unknown)
        val subSum = resourceResolver.getString(
            R.string.account_balance_float,
            (summary.subsSum?.toFloat() ?: 0f) / 100f
        )

        viewState.showAccountInfo(ossBalance, ossAccountNumber, subSum)
    }

    /**
     * Пополняет лицевой счет. true - пополнен, false - иначе.
     */
    fun refillAccount(paymentsFlowInteractor: IPaymentsFlowInteractor) {
        // A true result returns to the payments screen, while false or an error only closes this
        // view.
        paymentsFlowInteractor.isAvailable()
            .subscribe(
                { wasRefilled ->
                    Timber.d("personal account was refilled? - $wasRefilled")
                    if (wasRefilled) {
                        router.backTo(Screens.PAYMENTS.name)
                    } else {
                        viewState.close()
                    }
                },
                { error ->
                    Timber.e(error, "personal account wasn't refilled")
                    viewState.close()
                }
            )
            .unsubscribeOnDestroy()
    }
}
