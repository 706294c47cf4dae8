/*
 * Logs each received item as an error through Timber, so every item must be a Throwable.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import io.reactivex.functions.Consumer

import timber.log.Timber

object StartPreviewTimerConsumer4 : Consumer<Any> {
    override fun accept(any: Any) = Timber.e(any as Throwable)
}
