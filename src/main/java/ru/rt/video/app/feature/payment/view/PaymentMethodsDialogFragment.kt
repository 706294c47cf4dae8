/*
 * Dialog that lists payment methods and hands its UI wiring to PaymentMethodsUiHelper. newInstance
 * puts the PaymentMethodsScreenData into the arguments, and paymentMethodData reads it back on
 * first access. onCreate injects dependencies from a bank-card subcomponent before the base class
 * runs. onViewCreated passes the view, presenter, adapter and screen data to the helper, and
 * onDestroyView clears the helper's disposables so subscriptions made for the old view stop.
 */
package ru.rt.video.app.feature.payment.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.MvpAppCompatDialogFragment
import com.tordaria.zabava.common.moxy.IBackPressedHandler
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import ru.rt.video.app.ext.app.withArguments
import ru.rt.video.app.feature.payment.R
import ru.rt.video.app.feature.payment.api.navigation.IPaymentsRouter
import ru.rt.video.app.feature.payment.data.PaymentMethodsScreenData
import ru.rt.video.app.feature.payment.di.BankCardModule
import ru.rt.video.app.feature.payment.di.PaymentsComponent
import ru.rt.video.app.feature.payment.presenter.PaymentMethodsPresenter
import javax.inject.Inject

class PaymentMethodsDialogFragment : MvpAppCompatDialogFragment(), IPaymentMethodsView, IBackPressedHandler {

    companion object {

        fun newInstance(paymentMethodsData: PaymentMethodsScreenData): PaymentMethodsDialogFragment {
            return PaymentMethodsDialogFragment().withArguments(
                "PAYMENT_METHODS_DATA" to paymentMethodsData
            )
        }

    }

    @Inject
    internal lateinit var presenter: PaymentMethodsPresenter
    @Inject
    internal lateinit var router: IPaymentsRouter
    @Inject
    internal lateinit var adapter: BankCardAdapter
    @Inject
    internal lateinit var paymentMethodsUiHelper: PaymentMethodsUiHelper

    val paymentMethodData: PaymentMethodsScreenData by lazy {
        // Unlike the safe cast in the info dialog, this cast fails when the key is missing, so the
        // fragment must come from newInstance.
        arguments!!.get("PAYMENT_METHODS_DATA") as PaymentMethodsScreenData
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        CompatInjectionManager.getInstance().findComponent<PaymentsComponent>()
            .createBankCardComponent(BankCardModule()).injectPaymentMethodsDialogFragment(this)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.payment_methods_dialog_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        paymentMethodsUiHelper.setup(view, presenter, adapter, paymentMethodData)
    }

    override fun onDestroyView() {
        // CompositeDisposable.clear disposes the current subscriptions but leaves the container
        // reusable, so setup can add new ones when the view is recreated.
        paymentMethodsUiHelper.disposables.clear()

        super.onDestroyView()
    }

    override fun doWithRouter(body: IPaymentsRouter.() -> Unit) {
        // Every router action requested through this view also closes the dialog right after it
        // runs.
        body(router)
        dismiss()
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        // The presenter is notified, but the press is reported as not consumed.
        return false
    }
}
