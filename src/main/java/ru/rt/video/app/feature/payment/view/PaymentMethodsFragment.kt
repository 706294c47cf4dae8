/*
 * Shows the payment methods list as a full-screen fragment. onCreate injects the presenter,
 * router, adapter and UI helper before calling super. Moxy then gets the presenter through
 * providePresenter, which first hands it the screen data read from the arguments. onViewCreated
 * passes the view to the helper, which fills the list and wires clicks. onDestroyView clears the
 * helper's subscriptions so the next view starts without them.
 */
package ru.rt.video.app.feature.payment.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.arellomobile.mvp.MvpAppCompatFragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.tordaria.zabava.common.moxy.IBackPressedHandler

import javax.inject.Inject

import me.dalvilia.injectionmanager.support.CompatInjectionManager

import ru.rt.video.app.common.ui.IToolbarHolder
import ru.rt.video.app.common.ui.IToolbarProvider
import ru.rt.video.app.ext.app.withArguments
import ru.rt.video.app.feature.payment.R
import ru.rt.video.app.feature.payment.api.navigation.IPaymentsRouter
import ru.rt.video.app.feature.payment.data.PaymentMethodsScreenData
import ru.rt.video.app.feature.payment.di.BankCardModule
import ru.rt.video.app.feature.payment.di.PaymentsComponent
import ru.rt.video.app.feature.payment.presenter.PaymentMethodsPresenter

class PaymentMethodsFragment : MvpAppCompatFragment(), IBackPressedHandler, IToolbarProvider, IPaymentMethodsView {

    @Inject
    @InjectPresenter
    lateinit var presenter: PaymentMethodsPresenter

    @Inject
    lateinit var router: IPaymentsRouter

    /**
     * Read once, on first access, from the bundle that newInstance stores. It throws if the
     * fragment was built without arguments or under a different key.
     */
    private val paymentMethodsData: PaymentMethodsScreenData by lazy {
        arguments!!.get(PAYMENT_METHODS_DATA) as PaymentMethodsScreenData
    }

    @Inject
    lateinit var adapter: BankCardAdapter

    @Inject
    lateinit var paymentMethodsUiHelper: PaymentMethodsUiHelper

    companion object {

        private const val PAYMENT_METHODS_DATA = "PAYMENT_METHODS_DATA"

        fun newInstance(paymentMethodsData: PaymentMethodsScreenData): PaymentMethodsFragment {
            return PaymentMethodsFragment().withArguments(PAYMENT_METHODS_DATA to paymentMethodsData)
        }
    }

    // Hands the injected presenter to Moxy after passing it the screen data
    @ProvidePresenter
    fun providePresenter(): PaymentMethodsPresenter {
        // This relies on the injection in onCreate having already filled the presenter field.
        presenter.paymentMethodsData = paymentMethodsData
        return presenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.payment_methods_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        paymentMethodsUiHelper.setup(view, presenter, adapter, paymentMethodsData)
        (activity as IToolbarHolder).apply {
            setTitleResId(null)
            setSubtitleResId(null)
        }
    }

    override fun doWithRouter(body: IPaymentsRouter.() -> Unit) {
        router.body()
    }

    override fun onBackPressed(): Boolean {
        // The presenter decides what back does, and this returns false whatever it does.
        presenter.onBackPressed()
        return false
    }

    override fun getTitle(): CharSequence {
        return getString(R.string.refill)
    }

    override fun getSubtitle(): CharSequence {
        return ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to run before super.onCreate, because Moxy creates presenters there
        // through providePresenter and needs the injected field to be set.
        CompatInjectionManager.getInstance().findComponent<PaymentsComponent>()
            .createBankCardComponent(BankCardModule())
            .injectPaymentMethodsFragment(this)

        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        // clear() keeps the CompositeDisposable usable. The helper is injected once per onCreate
        // but setup runs on every new view, so a later setup can add new subscriptions.
        paymentMethodsUiHelper.disposables.clear()
        super.onDestroyView()
    }
}
