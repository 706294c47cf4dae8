/*
 * Error handler that logs the received Throwable through Timber; the companion keeps one shared
 * instance.
 */
package com.tordaria.zabava.v4.ui.vod.presenter

import io.reactivex.functions.Consumer
import timber.log.Timber

class MediaPositionErrorLogger : Consumer<Any?> {
    override fun accept(o: Any?) {
        Timber.e(o as Throwable)
    }

    companion object {
        val instance = MediaPositionErrorLogger()
    }
}
