/*
 * Error handler that logs the received Throwable through Timber; the companion keeps one shared
 * instance for reuse.
 */
package com.tordaria.zabava.v4.ui.vod.presenter

import io.reactivex.functions.Consumer
import timber.log.Timber

class PurchaseButtonErrorLogger : Consumer<Any?> {
    override fun accept(o: Any?) {
        Timber.e(o as Throwable)
    }

    companion object {
        val instance = PurchaseButtonErrorLogger()
    }
}
