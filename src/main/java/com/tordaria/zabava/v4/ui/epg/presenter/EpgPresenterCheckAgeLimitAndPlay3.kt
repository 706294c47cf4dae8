/*
 * Logs each emitted value, cast to Throwable, as a Timber error.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object EpgPresenterCheckAgeLimitAndPlay3 : Consumer<Any> {
    override fun accept(t: Any) {
        Timber.e(t as Throwable)
    }
}
