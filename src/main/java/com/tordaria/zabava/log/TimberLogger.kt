/*
 * Adapts the player library's Logger interface to Timber, prefixing each message with its tag and
 * passing the throwable through on errors.
 */
package com.tordaria.zabava.log

import com.quadenex.viewrightplayer2.eventlogger.Logger

import timber.log.Timber

class TimberLogger : Logger {

    override fun logDebug(tag: String, message: String) {
        Timber.d(tag + message)
    }

    override fun logError(tag: String, message: String, throwable: Throwable) {
        Timber.d(throwable, tag + message)
    }
}
