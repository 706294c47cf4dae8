package ru.rt.video.app.feature.payment.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import com.arellomobile.mvp.MvpAppCompatFragment
import com.tordaria.zabava.common.moxy.IBackPressedHandler
import com.tordaria.zabava.utils.SimpleTextWatcher

import es.dmoral.toasty.Toasty

import javax.inject.Inject

import kotlinx.android.synthetic.main.refill_sum_fragment.*

import me.dalvilia.injectionmanager.support.CompatInjectionManager

import ru.rt.video.app.common.ui.IToolbarHolder
import ru.rt.video.app.common.ui.IToolbarProvider
import ru.rt.video.app.ext.view.hideKeyboard
import ru.rt.video.app.ext.view.hideView
import ru.rt.video.app.ext.view.showView
import ru.rt.video.app.feature.payment.R
import ru.rt.video.app.feature.payment.api.navigation.IPaymentsRouter
import ru.rt.video.app.feature.payment.di.BankCardModule
import ru.rt.video.app.feature.payment.di.PaymentsComponent
import ru.rt.video.app.feature.payment.presenter.RefillSumPresenter
import ru.rt.video.app.networkdata.data.PaymentMethodsResponse
import ru.rt.video.app.payment.api.data.BankCard

/**
 * Screen for entering a refill sum: the pay menu item sends the typed text to the presenter, and
 * the view methods at the end switch the pay item on or off, set field errors, show toasts and
 * toggle progress.
 */
class RefillSumFragment : MvpAppCompatFragment(), IBackPressedHandler, IToolbarProvider, IRefillSumView {

    /**
     * Injected in onCreate before super.onCreate, so this and router are set before any later
     * lifecycle callback uses them.
     */
    @Inject
    lateinit var presenter: RefillSumPresenter

    @Inject
    lateinit var router: IPaymentsRouter

    /**
     * The as? cast yields null when the argument is absent or not a BankCard, and createArguments
     * may store a null card.
     */
    internal val bankCard: BankCard? by lazy { arguments?.getSerializable(BANK_CARD) as? BankCard }

    /**
     * Unlike bankCard this is a plain cast, so reading it without the argument throws;
     * createArguments always stores it.
     */
    internal val paymentMethodsResponse: PaymentMethodsResponse by lazy { arguments?.getSerializable(PAYMENT_METHODS_RESPONSE) as PaymentMethodsResponse }

    /**
     * Bundle.getInt returns 0 when REFILL_SUM was never put (a null defaultSum), and 0 counts as
     * no preset sum in onViewCreated.
     */
    private val predefinedRefillSum: Int by lazy { arguments?.getInt(REFILL_SUM) ?: 0 }

    /**
     * Read by onPrepareOptionsMenu; it is only changed together with invalidateOptionsMenu, so the
     * menu is rebuilt with the new value.
     */
    private var payEnabled = true

    companion object {
        private const val BANK_CARD = "BANK_CARD"
        private const val PAYMENT_METHODS_RESPONSE = "PAYMENT_METHODS_RESPONSE"
        private const val REFILL_SUM = "REFILL_SUM"

        /**
         * Expects a bundle built by createArguments, since the lazy properties read its keys.
         */
        fun newInstance(arguments: Bundle): RefillSumFragment {
            val fragment = RefillSumFragment()
            fragment.arguments = arguments
            return fragment
        }

        /**
         * A null defaultSum leaves REFILL_SUM out, so the sum field stays editable.
         */
        fun createArguments(paymentMethodsResponse: PaymentMethodsResponse, bankCard: BankCard?, defaultSum: Int?): Bundle {
            return Bundle().also {
                it.putSerializable(BANK_CARD, bankCard)
                it.putSerializable(PAYMENT_METHODS_RESPONSE, paymentMethodsResponse)
                if (defaultSum != null) {
                    it.putInt(REFILL_SUM, defaultSum)
                }
            }
        }
    }

    override fun getTitle(): CharSequence = getString(R.string.refill)

    override fun getSubtitle(): CharSequence = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // The plain cast throws if no matching component is found.
        val paymentsComponent = CompatInjectionManager.getInstance()
                .findComponent { it is PaymentsComponent } as PaymentsComponent
        paymentsComponent.createBankCardComponent(BankCardModule()).injectRefillSumFragment(this)

        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the pay item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.refill_sum_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbarHolder = requireActivity() as IToolbarHolder
        toolbarHolder.setTitleResId(null)
        toolbarHolder.setSubtitleResId(null)

        // Limits come in kopecks, the screen shows roubles
        val minSum = paymentMethodsResponse.refillAmountMin / 100
        // Integer division truncates, so a limit of 150050 kopecks is shown as 1500.
        val maxSum = paymentMethodsResponse.refillAmountMax / 100
        description.text = getString(R.string.refill_screen_description, minSum, maxSum)

        sum.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clears an error set by showIncorrectSumError as soon as the user edits the sum.
                sumLayout.error = null
            }
        })

        // A preset sum is filled in and the field locked, so the user can only pay that amount.
        if (predefinedRefillSum > 0) {
            sum.setText(predefinedRefillSum.toString())
            sum.isEnabled = false
        }
    }

    override fun doWithRouter(body: IPaymentsRouter.() -> Unit) {
        router.body()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.refill_sum_menu, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // findItem returns null if the menu has no pay item, and the call is then skipped.
        menu.findItem(R.id.pay)?.isEnabled = payEnabled
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.pay -> {
                // The raw text goes to the presenter unparsed, so the fragment does no checking of
                // its own.
                presenter.refillAccount(sum.text.toString())

                // view is null once the view is destroyed, and the call is then skipped.
                view?.hideKeyboard()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed(): Boolean {
        // Progress is hidden first, and returning false lets the back press go on to default
        // handling.
        presenter.paymentsInteractor.setProgressVisible(false)
        return false
    }

    override fun onDestroyView() {
        // currentFocus is null when nothing has focus, and nothing is done then.
        requireActivity().currentFocus?.hideKeyboard()
        super.onDestroyView()
    }

    override fun enableRefillButton() {
        payEnabled = true
        // Makes the menu call onPrepareOptionsMenu again, which applies payEnabled to the pay
        // item.
        requireActivity().invalidateOptionsMenu()
    }

    override fun disableRefillButton() {
        payEnabled = false
        requireActivity().invalidateOptionsMenu()
    }

    override fun showIncorrectSumError(error: String) {
        // The text watcher from onViewCreated clears this on the next edit.
        sumLayout.error = error
    }

    override fun showError(errorMessage: String) {
        Toasty.error(requireContext(), errorMessage).show()
    }

    override fun showProgress() {
        progress.showView()
    }

    override fun hideProgress() {
        progress.hideView()
    }
}
