/*
 * Takes the boolean emitted by the payments flow availability check and logs it. On true it sends
 * the presenter's router back to the payments screen; on false it only logs.
 */
package com.tordaria.zabava.v4.ui.purchases.history.presenter

import io.reactivex.functions.Consumer
import ru.rt.video.app.navigation.api.Screens
import timber.log.Timber

class OnRefillPersonalAccountClickedConsumer(private val presenter: PurchaseHistoryPresenter) : Consumer<Boolean> {

    override fun accept(wasRefilled: Boolean) {
        Timber.d("personal account was refilled? - $wasRefilled")
        if (wasRefilled) {
            presenter.router.backTo(Screens.PAYMENTS.name)
        }
    }
}
