/*
 * Ignores its input and reports the bound purchase option as succeeded to the handler's billing
 * events.
 */
package ru.rt.video.app.push.internal

import io.reactivex.functions.Consumer
import ru.rt.video.app.networkdata.data.PurchaseOption

internal class PurchaseOptionConsumer(
    private val handler: PushEventHandler,
    private val option: PurchaseOption
) : Consumer<Any?> {
    override fun accept(t: Any?) {
        handler.billingEvents.onPurchaseSucceeded(
            option
        )
    }
}
