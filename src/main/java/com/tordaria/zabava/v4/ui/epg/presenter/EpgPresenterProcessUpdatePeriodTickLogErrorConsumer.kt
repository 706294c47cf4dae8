/*
 * Error consumer that casts its argument to Throwable and logs it at debug level with a
 * channel-preview sync message.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object EpgPresenterProcessUpdatePeriodTickLogErrorConsumer : Consumer<Any> {
    override fun accept(it: Any) {
        Timber.d(it as Throwable, "problem to sync channel preview")
    }
}
