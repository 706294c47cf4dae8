/*
 * Exception with a fixed message wrapping a failure to read offline files.
 */
package com.quadenex.viewrightplayer2.offline

class CorruptOfflineFilesException(cause: Throwable) : Exception("Failed to read offline files", cause)
