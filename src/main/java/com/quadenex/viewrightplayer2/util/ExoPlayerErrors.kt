/*
 * Turns an ExoPlayer playback failure into a PlayerException by testing its cause in order: HTTP
 * 404, other HTTP data source failures, an IOException wrapping a ViewRight client error, then a
 * default.
 */
package com.quadenex.viewrightplayer2.util

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.upstream.HttpDataSource
import ru.rt.video.vmxclient.viewrightwebclient.exception.ViewRightWebClientException
import java.io.IOException
import java.net.HttpURLConnection

object ExoPlayerErrors {

    @JvmStatic
    fun toPlayerException(ex: ExoPlaybackException): PlayerException {
        val cause = ex.cause

        // Tested before the broader HttpDataSourceException check, which would also match this
        // subclass.
        if (cause is HttpDataSource.InvalidResponseCodeException && cause.responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
            return SourceNotFoundException(cause)
        }

        if (cause is HttpDataSource.HttpDataSourceException) {
            return ConnectionException(cause)
        }

        val rootCause = cause?.cause
        if (cause is IOException) {
            if (rootCause is ViewRightWebClientException) {
                // Code 38 yields the key validation error wrapping the client exception; other
                // codes wrap the IOException.
                return if (rootCause.code == 38) {
                    VmxKeyValidationPlayerException(rootCause)
                } else {
                    VmxPlayerException(cause)
                }
            }
        }

        return DefaultPlaybackException(cause)
    }
}
