/*
 * Logs errors from the multiscreen exit chain through Timber; the argument must be a Throwable or
 * null, or the cast throws.
 */
package com.tordaria.zabava.v4.ui.settings.general.presenter

import io.reactivex.functions.Consumer

import timber.log.Timber

object SettingsPresenterExitFromMultiScreenLog : Consumer<Any> {
    override fun accept(error: Any) {
        Timber.e(error as Throwable?)
    }
}
