/*
 * Logs at debug level that the given bank card was not deleted, ignoring the received value.
 */
package com.tordaria.zabava.v4.ui.purchases.history.presenter

import io.reactivex.functions.Consumer
import ru.rt.video.app.payment.api.data.BankCard
import timber.log.Timber

class DeleteBankCardErrorConsumer(private val card: BankCard) : Consumer<Any> {

    override fun accept(t: Any) {
        Timber.d("$card wasn't deleted")
    }
}
