/*
 * Contract for tagged error and debug logging, where every error carries a throwable.
 */
package com.quadenex.viewrightplayer2.eventlogger

interface Logger {

    fun logError(name: String, msg: String, throwable: Throwable)

    fun logDebug(name: String, msg: String)
}
