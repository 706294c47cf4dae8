/*
 * Implements Logger by forwarding errors with their throwable to Log.e, and debug messages to
 * Log.d.
 */
package com.quadenex.viewrightplayer2.eventlogger

import android.util.Log

internal class DefaultEventLogger : Logger {

    override fun logError(tag: String, message: String, throwable: Throwable) {
        Log.e(tag, message, throwable)
    }

    override fun logDebug(tag: String, message: String) {
        Log.d(tag, message)
    }
}
