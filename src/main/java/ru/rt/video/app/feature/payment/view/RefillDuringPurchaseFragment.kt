/*
 * Full-screen fragment form of the same not-enough-money screen, with a refill button wired to the
 * presenter. It sets the host activity's toolbar title to the error string and clears the
 * subtitle, so the activity must implement IToolbarHolder. The message comes from the KEY_ERROR
 * argument, or from a default string. Injection follows the same order as the dialog form: find
 * PaymentsComponent, build the bank-card subcomponent, inject, then call super.onCreate. Pressing
 * back, not dismissal, is what calls disableRefill.
 */
package ru.rt.video.app.feature.payment.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.arellomobile.mvp.MvpAppCompatFragment
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.tordaria.zabava.common.moxy.IBackPressedHandler
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import ru.rt.video.app.common.ui.IToolbarHolder
import ru.rt.video.app.common.ui.IToolbarProvider
import ru.rt.video.app.ext.app.withArguments
import ru.rt.video.app.feature.payment.R
import ru.rt.video.app.feature.payment.di.BankCardModule
import ru.rt.video.app.feature.payment.di.PaymentsComponent
import ru.rt.video.app.feature.payment.presenter.RefillDuringPurchasePresenter
import javax.inject.Inject

class RefillDuringPurchaseFragment : MvpAppCompatFragment(), MvpView, IBackPressedHandler,
    IToolbarProvider {

    @Inject
    @InjectPresenter
    lateinit var presenter: RefillDuringPurchasePresenter

    private val error: String by lazy {
        arguments?.getString(KEY_ERROR) ?: getString(R.string.not_enough_money_to_purchase)
    }

    /**
     * Matches the title set on the toolbar holder in onViewCreated; the subtitle is reported as
     * empty, matching the null subtitle set there.
     */
    override fun getTitle(): CharSequence = getString(R.string.error)

    override fun getSubtitle(): CharSequence = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.refill_during_purchase_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast is unchecked: if the host activity does not implement IToolbarHolder, a
        // ClassCastException is thrown here.
        with(activity as IToolbarHolder) {
            setTitleResId(R.string.error)
            setSubtitleResId(null)
        }

        requireView().findViewById<TextView>(R.id.errorMessage)!!.text = error

        requireView().findViewById<Button>(R.id.refillAccount)!!.setOnClickListener {
            presenter.enableRefill()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Looks up the component by type; toString gives the searched type's name
        val paymentsComponent = CompatInjectionManager.getInstance().findComponent(object : (Any) -> Boolean {
            override fun invoke(component: Any): Boolean = component is PaymentsComponent

            override fun toString(): String = PaymentsComponent::class.java.simpleName
        }) as PaymentsComponent
        paymentsComponent
            .createBankCardComponent(BankCardModule())
            .injectRefillDuringPurchaseFragment(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Back press is this screen's way out, so refill is disabled here; false is returned to
     * whoever called the handler.
     */
    override fun onBackPressed(): Boolean {
        presenter.disableRefill()
        return false
    }

    companion object {
        const val KEY_ERROR = "ERROR"

        /**
         * Stores the error text under KEY_ERROR and casts the withArguments result back to this
         * class.
         */
        fun newInstance(error: String): RefillDuringPurchaseFragment =
            RefillDuringPurchaseFragment().withArguments(KEY_ERROR to error) as RefillDuringPurchaseFragment
    }
}
