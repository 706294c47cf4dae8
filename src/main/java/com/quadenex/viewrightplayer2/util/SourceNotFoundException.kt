/*
 * Non-recoverable error; ExoPlayerErrors raises it for an HTTP 404 response.
 */
package com.quadenex.viewrightplayer2.util

class SourceNotFoundException(cause: Throwable?) : PlayerException(cause, false)
