/*
 * Logs errors from the history-cleared stream through Timber at error level, without notifying the
 * view.
 */
package com.tordaria.zabava.v4.ui.mediapositions.presenter

import io.reactivex.functions.Consumer
import timber.log.Timber

object HistoryErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
    }
}
