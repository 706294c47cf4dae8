/*
 * Shows a confirmation dialog for a purchase option, configured only through the Bundle made by
 * createArguments. onCreate injects the presenter before super.onCreate, and Moxy then takes that
 * same instance through providePresenter. onViewCreated picks the title text by precedence and
 * sets up the buttons. Continue enables card input on the presenter's payments interactor and then
 * dismisses. onDismiss then sets card input to false, and it runs on every dismissal, Continue
 * included.
 */
package ru.rt.video.app.feature.payment.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView

import com.arellomobile.mvp.MvpAppCompatDialogFragment
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.tordaria.zabava.common.moxy.IBackPressedHandler

import javax.inject.Inject

import me.dalvilia.injectionmanager.support.CompatInjectionManager

import ru.rt.video.app.ext.os.bundleOf
import ru.rt.video.app.ext.view.makeGone
import ru.rt.video.app.feature.payment.R
import ru.rt.video.app.feature.payment.di.BankCardModule
import ru.rt.video.app.feature.payment.di.PaymentsComponent
import ru.rt.video.app.feature.payment.presenter.ConfirmDialogPresenter
import ru.rt.video.app.networkdata.data.PurchaseOption

class ConfirmDialogFragment : MvpAppCompatDialogFragment(), MvpView, IBackPressedHandler {

    @Inject
    @InjectPresenter
    lateinit var presenter: ConfirmDialogPresenter

    /**
     * Arguments are read lazily on first use, so the fragment must be created through newInstance.
     * Title and subtitle are null when createArguments got null for them.
     */
    private val title by lazy { arguments!!.getString(ARG_TITLE) }
    private val secondTitle by lazy { arguments!!.getString(ARG_SUB_TITLE) }
    /**
     * The dialog type and purchase option are always written by createArguments. A Bundle built
     * any other way makes these casts fail.
     */
    private val dialogType by lazy { arguments!!.getSerializable(ARG_DIALOG_TYPE) as ConfirmDialogType }
    private val purchaseOption by lazy { arguments!!.getSerializable(ARG_PURCHASE_OPTION) as PurchaseOption }

    @ProvidePresenter
    fun providePresenter() = presenter

    override fun onStart() {
        super.onStart()
        // The width comes from a dimension resource and the height wraps its content. This runs in
        // onStart because the dialog window exists by then.
        dialog?.window?.setLayout(resources.getDimensionPixelSize(R.dimen.confirm_subscription_dialog_width),
            WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The title feature has to be requested before content is set, so it is done right
            // after the dialog is created.
            this.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.confirm_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val dialogTitle = view.findViewById<TextView>(R.id.mainTitle)!!

        // An explicit title always wins. Without one, BUY_OR_SUBSCRIBE shows the full description
        // and UNSUBSCRIBE shows the period followed by the quoted title. The two success types
        // show an empty string.
        dialogTitle.text = if (title != null) {
            title
        }
        else if (dialogType == ConfirmDialogType.BUY_OR_SUBSCRIBE) {
            purchaseOption.purchaseInfo.fullDescription
        }
        else if (dialogType == ConfirmDialogType.UNSUBSCRIBE) {
            "${purchaseOption.purchaseInfo.byPeriod} \"${purchaseOption.purchaseInfo.title}\""
        }
        else {
            ""
        }

        view.findViewById<TextView>(R.id.subTitle)!!.text = secondTitle ?: ""

        // In the two success states the continue button is hidden, which leaves only cancel.
        if (dialogType in listOf(ConfirmDialogType.SUCCESS_SUBSCRIBE, ConfirmDialogType.SUCCESS_UNSUBSCRIBE)) {
            val continueButton = view.findViewById<Button>(R.id.continueButton)!!
            continueButton.makeGone()
        }

        view.findViewById<Button>(R.id.continueButton)!!.setOnClickListener {
            presenter.paymentsInteractor.setCardInputEnabled(true)
            dismiss()
        }
        view.findViewById<Button>(R.id.cancelButton)!!.setOnClickListener { dismiss() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate so the presenter field is set when Moxy
        // attaches the presenter.
        CompatInjectionManager.getInstance().findComponent<PaymentsComponent>()
            .createBankCardComponent(BankCardModule())
            .injectConfirmDialogFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        presenter.paymentsInteractor.setCardInputEnabled(false)
    }

    companion object {

        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_SUB_TITLE = "ARG_SUB_TITLE"
        private const val ARG_DIALOG_TYPE = "ARG_DIALOG_TYPE"
        private const val ARG_PURCHASE_OPTION = "ARG_PURCHASE_OPTION"

        fun newInstance(bundle: Bundle): ConfirmDialogFragment {
            val confirmDialogFragment = ConfirmDialogFragment()
            confirmDialogFragment.arguments = bundle
            return confirmDialogFragment
        }

        /**
         * The type and purchase option are always stored. Title and subtitle are only put in when
         * they are non-null.
         */
        fun createArguments(
            title: String?,
            subTitle: String?,
            dialogType: ConfirmDialogType,
            purchaseOption: PurchaseOption
        ): Bundle = bundleOf(
            ARG_DIALOG_TYPE to dialogType,
            ARG_PURCHASE_OPTION to purchaseOption
        ).also { args ->
            title?.let { args.putString(ARG_TITLE, it) }
            subTitle?.let { args.putString(ARG_SUB_TITLE, it) }
        }

    }
}
