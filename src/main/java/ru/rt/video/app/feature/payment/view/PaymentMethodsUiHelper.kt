/*
 * Builds the payment methods view. setupList gives the recycler a vertical layout with dividers,
 * fills it with bank cards and sets whether the add-card button is shown. setupClickListeners
 * sends bank card taps from the shared UI event stream, and clicks on the add-card button, to the
 * presenter. The event subscription is kept in disposables, which the owner must clear when its
 * view is destroyed.
 */
package ru.rt.video.app.feature.payment.view

import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import io.reactivex.disposables.CompositeDisposable

import kotlinx.android.synthetic.main.payment_methods_fragment.view.*

import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.common.ui.UiEventsHandler.UiEventData
import ru.rt.video.app.ext.content.getDrawableCompat
import ru.rt.video.app.ext.rx.addTo
import ru.rt.video.app.feature.payment.R
import ru.rt.video.app.feature.payment.data.PaymentMethodsScreenData
import ru.rt.video.app.feature.payment.presenter.PaymentMethodsPresenter
import ru.rt.video.app.feature.payment.uiitem.BankCardItem
import ru.rt.video.app.networkdata.data.PaymentName
import ru.rt.video.app.recycler.uiitem.UiItem

class PaymentMethodsUiHelper(private val uiEventsHandler: UiEventsHandler) {

    /**
     * This is public so the fragment can clear it in onDestroyView.
     */
    val disposables = CompositeDisposable()

    fun setup(view: View, presenter: PaymentMethodsPresenter, adapter: BankCardAdapter, paymentMethodsData: PaymentMethodsScreenData) {
        setupList(view, adapter, paymentMethodsData)
        setupClickListeners(view, presenter)
    }

    private fun setupList(view: View, adapter: BankCardAdapter, data: PaymentMethodsScreenData) {
        with(data) {
            view.paymentMethodsRecycler.layoutManager = LinearLayoutManager(view.context)
            view.paymentMethodsRecycler.adapter = adapter
            val dividerItemDecoration = DividerItemDecoration(view.context, LinearLayoutManager.VERTICAL)
            // The !! throws if the divider drawable cannot be resolved.
            dividerItemDecoration.setDrawable(view.context.getDrawableCompat(R.drawable.payment_methods_vertical_divider)!!)
            view.paymentMethodsRecycler.addItemDecoration(dividerItemDecoration)
            // Each bank card is wrapped in a BankCardItem, and the new list replaces the adapter's
            // contents entirely.
            adapter.replaceItems(bankCards.map { BankCardItem(it) }.toList())
            // The button is shown only if some response item is named ANY_CARD. For example, items
            // with no ANY_CARD entry, or an empty list, hide it with GONE.
            view.addCardButton.visibility = if (paymentMethodsResponse.items.any { it.name == PaymentName.ANY_CARD })
                View.VISIBLE
            else
                View.GONE
        }
    }

    private fun setupClickListeners(view: View, presenter: PaymentMethodsPresenter) {
        // Only events whose data is a UiItem get through. Of those, only a BankCardItem triggers a
        // presenter call, and other item types are ignored.
        uiEventsHandler.getAllEvents()
                .filter { it.data is UiItem }
                .map { it as UiEventData<*> }
                .subscribe { event ->
                    when (val data = event.data as UiItem) {
                        is BankCardItem -> presenter.onBankCardSelected(data.bankCard)
                    }
                }
                .addTo(disposables)

        view.addCardButton.setOnClickListener {
            presenter.onAddBankCardClicked()
        }
    }
}
