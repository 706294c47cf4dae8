/*
 * Logs at error level, with the throwable, that the personal account refill failed, naming the
 * payment method, which may be null.
 */
package com.tordaria.zabava.v4.ui.purchases.history.presenter

import io.reactivex.functions.Consumer
import ru.rt.video.app.networkdata.data.PaymentMethod
import timber.log.Timber

class OnRefillPersonalAccountErrorConsumer(private val method: PaymentMethod?) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        Timber.e(t, "personal account wasn't refilled, paymentMethod = $method")
    }
}
