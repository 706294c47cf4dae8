/*
 * Logs the received Throwable at debug level with a preview-sync message, and any other input
 * fails the cast.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object StopTimerAndResetStateConsumer2 : Consumer<Any> {
    override fun accept(any: Any) = Timber.d(any as Throwable, "problem to sync channel preview after preview stopped")
}
