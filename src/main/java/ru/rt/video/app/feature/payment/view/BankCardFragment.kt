/*
 * Shows a bank card form and, from its main menu action, either confirms a new card or binds a
 * card to top up an account, chosen by the input data in the arguments. Text watchers send each
 * field's value into the presenter's subjects and switch the card logo and background as the
 * number is typed. Presenter callbacks set mainActionEnabled and invalidate the menu, and
 * onPrepareOptionsMenu then applies that flag. The menu action builds InputCardData and subscribes
 * to the presenter's interactor itself, so the presenter disposes the work when it is destroyed.
 */
package ru.rt.video.app.feature.payment.view

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.arellomobile.mvp.MvpAppCompatFragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.tordaria.zabava.common.moxy.IBackPressedHandler
import com.tordaria.zabava.utils.SimpleTextWatcher

import es.dmoral.toasty.Toasty

import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

import kotlinx.android.synthetic.main.add_bank_card_fragment.*

import me.dalvilia.injectionmanager.support.CompatInjectionManager

import ru.rt.video.app.common.ui.IToolbarHolder
import ru.rt.video.app.common.ui.IToolbarProvider
import ru.rt.video.app.ext.app.withArguments
import ru.rt.video.app.ext.view.gone
import ru.rt.video.app.ext.view.hideKeyboard
import ru.rt.video.app.ext.view.visible
import ru.rt.video.app.feature.payment.R
import ru.rt.video.app.feature.payment.api.navigation.IPaymentsRouter
import ru.rt.video.app.feature.payment.di.BankCardModule
import ru.rt.video.app.feature.payment.di.PaymentsComponent
import ru.rt.video.app.feature.payment.presenter.BankCardPresenter
import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.payment.api.data.BankCardType
import ru.rt.video.app.payment.api.data.BindBankCardState
import ru.rt.video.app.payment.api.data.BindBankCardStatus
import ru.rt.video.app.payment.api.data.InputCardData
import ru.rt.video.app.payment.api.utils.CardDataFormatter
import ru.rt.video.app.utils.rx.ioToMainSingle

class BankCardFragment : MvpAppCompatFragment(), IBackPressedHandler, IToolbarProvider, IAddBankCardView {
    companion object {
        private const val BANK_CARD_INPUT_DATA = "BANK_CARD_INPUT_DATA"

        /**
         * The input data is stored under BANK_CARD_INPUT_DATA and read back by the lazy
         * bankCardInputData property, so the fragment has to be created here.
         */
        fun newInstance(bankCardInputData: BankCardInputData): BankCardFragment {
            return BankCardFragment().withArguments(
                BANK_CARD_INPUT_DATA to bankCardInputData
            )
        }
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: BankCardPresenter

    @Inject
    lateinit var router: IPaymentsRouter

    /**
     * Hands Moxy the instance Dagger injected, so the injection in onCreate has to be done before
     * Moxy asks for a presenter.
     */
    @ProvidePresenter
    fun presenter(): BankCardPresenter {
        return presenter
    }

    /**
     * The non-null cast throws if the arguments lack this key.
     */
    private val bankCardInputData: BankCardInputData by lazy { arguments!!.getSerializable(BANK_CARD_INPUT_DATA) as BankCardInputData }

    /**
     * Starts false, so the main action stays disabled until a presenter callback enables it.
     */
    private var mainActionEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that presenter is already injected when Moxy resolves the
        // @ProvidePresenter method.
        CompatInjectionManager.getInstance().findComponent<PaymentsComponent>()
            .createBankCardComponent(BankCardModule())
            .injectBankCardFragment(this)
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.add_bank_card_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as IToolbarHolder).apply {
            setTitleResId(null)
            setSubtitleResId(null)
        }

        cardNumber.addTextChangedListener(CardDataFormatter.createCardNumberWatcher(cardNumber, cardNumberTextWatcher))
        // The mask is two digits, a fixed slash and two digits, so typing "0927" gives "09/27",
        // and the slash is part of the extracted value.
        validThruInput.addTextChangedListener(
            MaskedTextChangedListener(
                "[00]{/}[00]",
                false,
                validThruInput,
                CardDataFormatter.createValidThruListener(validThruInput, validThruTextWatcher)
            )
        )
        cvvInput.addTextChangedListener(cvvTextWatcher)
        // Focus changes go to the presenter, which can answer through setValidThruState.
        validThruInput.setOnFocusChangeListener { _, hasFocus -> presenter.validThruStateSubject.onNext(hasFocus) }

        val bankCardInput = bankCardInputData
        // The save checkbox is shown only for a refill whose input asks for it.
        if (bankCardInput is RefillAccountInputData && bankCardInput.showSaveBankCardCheckbox) {
            saveBankCard.visible()
        } else {
            saveBankCard.gone()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.mainAction -> {
                val bankCardInput = bankCardInputData
                // This local shadows the card number view for the rest of the branch.
                val cardNumber = cardNumber.text.toString()
                val validThru = validThruInput.text.toString()
                val cvv = cvvInput.text.toString()
                // This line depends on the field holding "MM/YY": "09/27" becomes "09/2027", which
                // parses to the first day of that month, while text with no slash makes the index
                // [1] throw.
                val isNeedToSaveCard = saveBankCard.isChecked
                // the valid-thru field holds "MM/YY"
                val paymentCardData =
                    InputCardData(
                        cardNumber.replace(" ", ""),
                        SimpleDateFormat("MM/yyyy", Locale.getDefault()).parse(validThru.split("/")[0] + "/20" + validThru.split("/")[1]),
                        cvv,
                        isNeedToSaveCard
                    )
                // While the request runs the button is disabled, and it is enabled again on
                // success or error; on success onBankCardLinked closes the screen.
                if (bankCardInput is AddBankCardInputData) {
                    val single = presenter.paymentsInteractor.confirmCardTicket(paymentCardData)
                        .ioToMainSingle(presenter.rxSchedulers)
                        .doOnSubscribe { presenter.viewState.disableMainMenuButton() }
                        .doOnEvent { _, _ -> presenter.viewState.enableMainMenuButton() }
                    presenter.unsubscribeOnDestroy(
                        with(presenter) { single.withProgress() }
                            .subscribe(
                                { presenter.viewState.onBankCardLinked() },
                                { ex -> presenter.viewState.showError(ex.message.orEmpty()) }
                            ))
                } else if (bankCardInput is RefillAccountInputData) {
                    // The card is saved only when the checkbox was shown and checked, so a hidden
                    // but checked box has no effect.
                    val shouldSaveBankCard = bankCardInput.showSaveBankCardCheckbox && isNeedToSaveCard
                    val single = presenter.paymentsInteractor.bindCard(
                        bankCardInput.refillSum,
                        shouldSaveBankCard,
                        bankCardInput.paymentMethodId,
                        paymentCardData
                    )
                        .ioToMainSingle(presenter.rxSchedulers)
                        .doOnSubscribe { presenter.viewState.disableMainMenuButton() }
                        .doOnEvent { _, _ -> presenter.viewState.enableMainMenuButton() }
                    // On success the router returns to the payments screen, not just one step
                    // back.
                    presenter.unsubscribeOnDestroy(
                        with(presenter) { single.withProgress() }
                            .subscribe(
                                { router.backTo(Screens.PAYMENTS.name) },
                                { ex -> presenter.viewState.showError(ex.message.orEmpty()) }
                            )
                    )
                }
                // Returns true so the selection counts as handled; other items go to the
                // superclass.
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.add_bank_card_menu, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.mainAction)?.apply {
            isEnabled = mainActionEnabled
            // The button reads "refill" for a top-up and "add" otherwise, the same split that
            // getTitle uses.
            title = getString(if (bankCardInputData is RefillAccountInputData) R.string.refill else R.string.add)
        }
    }

    /**
     * Property initializers run when the fragment is built, so this watcher exists before
     * onViewCreated uses it. For each change it sends the number on and maps the detected type to
     * a logo and a background. An unrecognised type clears the logo (null) and uses the unknown
     * background, and MIR shares that background.
     */
    private val cardNumberTextWatcher = object : MaskedTextChangedListener.ValueListener {
        override fun onTextChanged(maskFilled: Boolean, extractedValue: String) {
            with(presenter) {
                cardNumberSubject.onNext(extractedValue)
                val cardType = CardDataFormatter.getCardType(extractedValue)
                viewState.updateCardIcon(
                    when (cardType) {
                        BankCardType.VISA -> resourceResolver.getDrawable(R.drawable.logo_visa)
                        BankCardType.MASTERCARD -> resourceResolver.getDrawable(R.drawable.logo_mastercard)
                        BankCardType.MAESTRO -> resourceResolver.getDrawable(R.drawable.logo_maestro)
                        BankCardType.MIR -> resourceResolver.getDrawable(R.drawable.logo_mir)
                        else -> null
                    }
                )
                viewState.updateCardBackground(
                    when (cardType) {
                        BankCardType.VISA -> resourceResolver.getDrawable(R.drawable.visa_background)
                        BankCardType.MASTERCARD, BankCardType.MAESTRO -> resourceResolver.getDrawable(R.drawable.mastercard_background)
                        BankCardType.MIR -> resourceResolver.getDrawable(R.drawable.unknown_card_background)
                        else -> resourceResolver.getDrawable(R.drawable.unknown_card_background)
                    }
                )
            }
        }
    }

    /**
     * A length of 5 means a full "MM/YY" such as "09/27", and only then does focus move to CVV.
     */
    private val validThruTextWatcher = object : MaskedTextChangedListener.ValueListener {
        override fun onTextChanged(maskFilled: Boolean, extractedValue: String) {
            with(presenter) {
                validThruSubject.onNext(extractedValue)
                if (extractedValue.length == 5) {
                    viewState.moveFocusToCvvField()
                }
            }
        }
    }

    /**
     * Sends the raw CVV text on every change and skips null sequences.
     */
    private val cvvTextWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            sequence?.let {
                with(presenter) {
                    cvvSubject.onNext(sequence.toString())
                }
            }
        }
    }

    /**
     * invalidateOptionsMenu makes onPrepareOptionsMenu run again and apply the new flag.
     */
    override fun disableMainMenuButton() {
        mainActionEnabled = false
        requireActivity().invalidateOptionsMenu()
    }

    override fun enableMainMenuButton() {
        mainActionEnabled = true
        requireActivity().invalidateOptionsMenu()
    }

    override fun closeFragment() {
        router.exit()
    }

    override fun showProgress() {
        progressBar.show()
    }

    override fun hideProgress() {
        progressBar.hide()
    }

    override fun moveFocusToCvvField() {
        cvvInput.requestFocus()
    }

    override fun showError(errorMessage: String) {
        Toasty.error(requireContext(), errorMessage).show()
    }

    /**
     * A linked card closes the screen through router.exit.
     */
    override fun onBankCardLinked() {
        closeFragment()
    }

    override fun updateCardIcon(icon: Drawable?) {
        cardIcon.setImageDrawable(icon)
    }

    override fun updateCardBackground(background: Drawable?) {
        bankCard.background = background
    }

    /**
     * Only the view's selected state changes, which a state-list drawable can style.
     */
    override fun setValidThruState(state: Boolean) {
        validThruInput.isSelected = state
    }

    override fun getTitle(): CharSequence {
        return getString(
            if (bankCardInputData is RefillAccountInputData) R.string.bank_card else R.string.add_card
        )
    }

    override fun getSubtitle(): CharSequence {
        return ""
    }

    /**
     * Despite its name this enables or disables the action rather than hiding it, in the same way
     * as the two methods above.
     */
    override fun setAddBankCardActionVisibility(visible: Boolean) {
        mainActionEnabled = visible
        (requireActivity() as AppCompatActivity).invalidateOptionsMenu()
    }

    /**
     * Closes the screen at once if any binding result is in a state other than FAILED. With no
     * results, or only FAILED ones, it first posts a CANCELLED status with a message and then
     * closes. It always returns true, so the host never handles back itself.
     */
    override fun onBackPressed(): Boolean {
        if (presenter.bindingResults.isNotEmpty() && presenter.bindingResults.values.any { it.state != BindBankCardState.FAILED }) {
            presenter.viewState.closeFragment()
        } else {
            // выставлем признак, что привязка отменена пользователем
            presenter.paymentsInteractor.postBindStatus(
                BindBankCardStatus(
                    null,
                    BindBankCardState.CANCELLED,
                    presenter.resourceResolver.getString(R.string.bank_card_binding_cancelled_by_user)
                )
            )
            presenter.viewState.closeFragment()
        }
        return true
    }

    /**
     * Hides the keyboard while the focused view still exists, before the view hierarchy is torn
     * down.
     */
    override fun onDestroyView() {
        requireActivity().currentFocus?.hideKeyboard()
        super.onDestroyView()
    }
}
