/*
 * Shows a dialog of fixed size saying a purchase failed for lack of money, with a button that asks
 * the presenter to enable account refill. In onCreate, dependencies come from a bank-card
 * subcomponent built from the PaymentsComponent found at runtime. The message comes from the
 * KEY_ERROR argument that newInstance sets, or from a default string resource when that argument
 * is absent. Each time the dialog is dismissed, disableRefill is called on the presenter, whether
 * or not the refill button was pressed.
 */
package ru.rt.video.app.feature.payment.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.arellomobile.mvp.MvpAppCompatDialogFragment
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.tordaria.zabava.common.moxy.IBackPressedHandler
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import ru.rt.video.app.ext.app.withArguments
import ru.rt.video.app.feature.payment.R
import ru.rt.video.app.feature.payment.di.BankCardModule
import ru.rt.video.app.feature.payment.di.PaymentsComponent
import ru.rt.video.app.feature.payment.presenter.RefillDuringPurchasePresenter
import javax.inject.Inject

class RefillDuringPurchaseDialogFragment : MvpAppCompatDialogFragment(), MvpView, IBackPressedHandler {

    @Inject
    @InjectPresenter
    lateinit var presenter: RefillDuringPurchasePresenter

    /**
     * Read lazily, on first access in onViewCreated; a fragment with no arguments or no KEY_ERROR
     * entry shows the default not-enough-money text.
     */
    private val error: String by lazy {
        arguments?.getString(KEY_ERROR) ?: getString(R.string.not_enough_money_to_purchase)
    }

    override fun onStart() {
        super.onStart()

        // Both sizes are pixel values from dimension resources. They are applied in onStart, once
        // the dialog and its window exist; the safe calls skip sizing if either is null.
        val dialogWidth = resources.getDimensionPixelSize(R.dimen.refill_during_purchase_dialog_width)
        val dialogHeight = resources.getDimensionPixelSize(R.dimen.refill_during_purchase_dialog_height)

        dialog?.window?.setLayout(dialogWidth, dialogHeight)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.refill_during_purchase_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.errorMessage)!!.text = error

        requireView().findViewById<Button>(R.id.refillAccount)!!.setOnClickListener {
            presenter.enableRefill()
        }
    }

    /**
     * Injection runs before super.onCreate, so the injected presenter field is already set when
     * the base class's creation logic runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Looks up the component by type; toString gives the searched type's name
        val paymentsComponent = CompatInjectionManager.getInstance().findComponent(object : (Any) -> Boolean {
            override fun invoke(component: Any): Boolean = component is PaymentsComponent

            override fun toString(): String = PaymentsComponent::class.java.simpleName
        }) as PaymentsComponent
        paymentsComponent
            .createBankCardComponent(BankCardModule())
            .injectRefillDuringPurchaseDialogFragment(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Uses IBackPressedHandler's default implementation, picked explicitly with super<...>; refill
     * is not disabled here because onDismiss handles that.
     */
    override fun onBackPressed() = super<IBackPressedHandler>.onBackPressed()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whether by cancel, back or code, after the base class has
        // finished its own dismissal handling.
        presenter.disableRefill()
    }

    companion object {
        const val KEY_ERROR = "ERROR"

        /**
         * The error text is stored under KEY_ERROR for the lazy error property. The result of
         * withArguments is cast back to this class to match the declared return type.
         */
        fun newInstance(error: String): RefillDuringPurchaseDialogFragment =
            RefillDuringPurchaseDialogFragment().withArguments(KEY_ERROR to error) as RefillDuringPurchaseDialogFragment
    }
}
