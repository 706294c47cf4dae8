/*
 * Handles the outcome of a card removal: it logs the card and its flag, and only when the flag is
 * true asks the presenter to reload payment methods and cards.
 */
package com.tordaria.zabava.v4.ui.purchases.history.presenter

import io.reactivex.functions.Consumer
import ru.rt.video.app.payment.api.data.BankCard
import timber.log.Timber

class DeleteBankCardResultConsumer(private val presenter: PurchaseHistoryPresenter) : Consumer<Pair<BankCard, Boolean>> {

    override fun accept(t: Pair<BankCard, Boolean>) {
        val (bankCard, wasDeleted) = t
        Timber.d("$bankCard was deleted? - $wasDeleted")
        if (wasDeleted) presenter.loadPaymentsMethodsAndBankCards()
    }
}
