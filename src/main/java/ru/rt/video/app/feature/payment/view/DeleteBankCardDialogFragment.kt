/*
 * Shows a confirmation dialog for removing one bank card and forwards the user's choice to
 * DeleteBankCardPresenter. The card travels in the fragment arguments set by newInstance and is
 * read lazily by bankCard. It reaches the presenter through the presenters binder. The presenter
 * replies through closeDialog, which dismisses the dialog.
 */
package ru.rt.video.app.feature.payment.view

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import com.arellomobile.mvp.MvpAppCompatDialogFragment
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import ru.rt.video.app.ext.app.withArguments
import ru.rt.video.app.feature.payment.R
import ru.rt.video.app.feature.payment.di.BankCardModule
import ru.rt.video.app.feature.payment.di.PaymentsComponent
import ru.rt.video.app.feature.payment.presenter.DeleteBankCardPresenter
import ru.rt.video.app.payment.api.data.BankCard

class DeleteBankCardDialogFragment : MvpAppCompatDialogFragment(), IDeleteBankCardView {
    companion object {
        private const val BANK_CARD_PARAM = "BANK_CARD"

        /**
         * Create the fragment only through this method: bankCard reads the argument with a
         * non-null assertion, so a fragment built without it fails on first access.
         */
        fun newInstance(bankCard: BankCard): DeleteBankCardDialogFragment {
            return DeleteBankCardDialogFragment().withArguments(
                    BANK_CARD_PARAM to bankCard
            )
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    lateinit var presenter: DeleteBankCardPresenter

    internal val bankCard by lazy { arguments!![BANK_CARD_PARAM] as BankCard }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The message shows only the last four characters of the card number, e.g.
        // "1234567812345678" gives "5678"; a number shorter than four characters is shown whole.
        return AlertDialog.Builder(activity)
                .setTitle(R.string.delete_bank_card_title)
                .setMessage(resources.getString(R.string.delete_bank_card_message, bankCard.cardNumber.takeLast(4)))
                .setNegativeButton(R.string.cancel) { _, _ ->
                    presenter.onCancelClicked()
                }
                .setPositiveButton(R.string.delete) { _, _ ->
                    presenter.deleteBankCard()
                }
                .setOnKeyListener { _, keyCode, event ->
                    if (event != null && event.action == KeyEvent.ACTION_DOWN
                            && keyCode == KeyEvent.KEYCODE_BACK) {
                        // Only the key-down of Back is handled and consumed, so one press calls
                        // onCancelClicked once; other keys and events return false and get default
                        // handling.
                        presenter.onCancelClicked()
                        true
                    } else {
                        false
                    }
                }
                .create()
    }

    override fun closeDialog() = dismiss()

    override fun onCreate(savedInstanceState: Bundle?) {
        CompatInjectionManager.getInstance()
                .findComponent<PaymentsComponent>()
                .createBankCardComponent(BankCardModule())
                .injectDeleteBankCardDialogFragment(this)
        // Injection comes before super.onCreate because Moxy attaches presenters there, and
        // providePresenter reads the lateinit presenter field.
        super.onCreate(savedInstanceState)
    }
}
