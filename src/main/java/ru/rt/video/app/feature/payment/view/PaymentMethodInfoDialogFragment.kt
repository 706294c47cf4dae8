/*
 * Dialog that shows an account's balance, account number and subscription fee, and starts an
 * account refill when its button is tapped. newInstance stores an optional AccountSummary in the
 * arguments bundle, and accountSummary reads it back on first access. onCreate injects the
 * interactor, presenter and router from a bank-card subcomponent, then gives the router to the
 * presenter before the base class's onCreate runs. A refill click passes the injected interactor
 * to the presenter, and the presenter's view calls land in showAccountInfo, which fills the three
 * labels, or close, which dismisses the dialog.
 */
package ru.rt.video.app.feature.payment.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.MvpAppCompatDialogFragment
import kotlinx.android.synthetic.main.payment_method_info_fragment.*
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import ru.rt.video.app.feature.payment.R
import ru.rt.video.app.feature.payment.api.navigation.IPaymentsRouter
import ru.rt.video.app.feature.payment.di.BankCardModule
import ru.rt.video.app.feature.payment.di.PaymentsComponent
import ru.rt.video.app.feature.payment.presenter.PaymentMethodInfoPresenter
import ru.rt.video.app.payment.api.data.AccountSummary
import ru.rt.video.app.payment.api.interactors.IPaymentsFlowInteractor
import javax.inject.Inject

class PaymentMethodInfoDialogFragment : MvpAppCompatDialogFragment(), IPaymentMethodInfoView {

    companion object {
        fun newInstance(summary: AccountSummary?): PaymentMethodInfoDialogFragment {
            val args = Bundle()
            // A null summary stores no key, so the bundle stays empty and accountSummary later
            // resolves to null.
            summary?.let {
                args.putSerializable("ACCOUNT_SUMMARY", it)
            }
            return PaymentMethodInfoDialogFragment().apply { arguments = args }
        }
    }

    val accountSummary: AccountSummary? by lazy {
        // The safe cast gives null when the key is absent or holds another type, but arguments!!
        // throws if the fragment was built without going through newInstance.
        arguments!!.getSerializable("ACCOUNT_SUMMARY") as? AccountSummary
    }
    @Inject
    internal lateinit var paymentsFlowInteractor: IPaymentsFlowInteractor
    @Inject
    internal lateinit var presenter: PaymentMethodInfoPresenter
    @Inject
    internal lateinit var router: IPaymentsRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        CompatInjectionManager.getInstance().findComponent<PaymentsComponent>()
            .createBankCardComponent(BankCardModule()).injectPaymentMethodInfoDialogFragment(this)

        // The presenter is injected without a router, so it is set here right after injection.
        presenter.router = router

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.payment_method_info_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        refillButton.setOnClickListener {
            presenter.refillAccount(paymentsFlowInteractor)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showAccountInfo(accountBalanceText: String, accountNumberText: String, subscriptionFeeText: String) {
        accountBalance.text = accountBalanceText
        accountNumber.text = accountNumberText
        this.subscriptionFee.text = subscriptionFeeText
    }

    override fun close() = dismiss()
}
