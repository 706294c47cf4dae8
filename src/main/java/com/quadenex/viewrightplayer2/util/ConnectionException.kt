/*
 * Recoverable player error; ExoPlayerErrors uses it for HTTP data source failures.
 */
package com.quadenex.viewrightplayer2.util

class ConnectionException(cause: Throwable?) : PlayerException(cause)
