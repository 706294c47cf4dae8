/*
 * Logs each emitted Throwable as an error, and the shared instance needs no fragment.
 */
package com.tordaria.zabava.v4.ui.vod.view

import io.reactivex.functions.Consumer
import timber.log.Timber

internal class ErrorLogConsumer : Consumer<Any> {
    override fun accept(any: Any) = Timber.e(any as Throwable)

    companion object {
        val instance = ErrorLogConsumer()
    }
}
