/*
 * Wraps an HttpDataSource so that a request to the offline-key host is answered locally as an
 * empty stream of unknown length, while other requests pass to the wrapped source. open records
 * the URI and logs it through Timber, then branches on the host. read repeats that check on the
 * recorded URI, so the branch chosen in open also governs reads. Nothing is stored and no
 * free-space check is made.
 */
package com.quadenex.viewrightplayer2.hls.source.vmx.datasource

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.TransferListener
import timber.log.Timber

internal class SkipHttpsHttpDataSource(private val httpDataSource: HttpDataSource) : HttpDataSource {

    /**
     * Builds each source around a new DefaultHttpDataSource with the configured user agent and
     * timeouts, with cross-protocol redirects disabled.
     */
    class HttpFactory internal constructor(
        private val userAgent: String,
        private val connectTimeoutMillis: Int,
        private val readTimeoutMillis: Int,
        private val transferListener: TransferListener?
    ) : HttpDataSource.BaseFactory() {
        private val allowCrossProtocolRedirects = false

        override fun createDataSourceInternal(defaultRequestProperties: HttpDataSource.RequestProperties): HttpDataSource {
            return DefaultHttpDataSource(
                userAgent,
                connectTimeoutMillis,
                readTimeoutMillis,
                allowCrossProtocolRedirects,
                defaultRequestProperties
            ).let {
                // A non-null listener passed to create is attached to the inner source before
                // wrapping, so it sees transfers of forwarded requests.
                transferListener?.let { listener -> it.addTransferListener(listener) }
                SkipHttpsHttpDataSource(it)
            }
        }

    }

    companion object {
        /**
         * The defaults are an empty user agent, no listener, and the library's default connect and
         * read timeouts.
         */
        fun create(
            userAgent: String = "",
            listener: TransferListener? = null,
            connectTimeoutMillis: Int = DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS,
            readTimeoutMillis: Int = DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS
        ) = HttpFactory(userAgent, connectTimeoutMillis, readTimeoutMillis, listener)
    }

    /**
     * This is null until the first open, so getUri returns null before then instead of throwing.
     */
    private var uri: Uri? = null

    override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int {
        return if (uri?.host == "offline-keys.example") {
            C.RESULT_END_OF_INPUT
        } else {
            httpDataSource.read(buffer, offset, readLength)
        }
    }

    override fun open(spec: DataSpec): Long {
        uri = spec.uri
        Timber.d("open %s", spec.uri)
        // -1 equals C.LENGTH_UNSET (unknown length), and the following read returns
        // C.RESULT_END_OF_INPUT at once, so the offline-key request yields no bytes.
        return if(spec.uri.host == "offline-keys.example") {
            -1
        } else {
            httpDataSource.open(spec)
        }
    }

    override fun getUri(): Uri? {
        return uri
    }

    override fun addTransferListener(transferListener: TransferListener) {
        httpDataSource.addTransferListener(transferListener)
    }

    override fun close() {
        httpDataSource.close()
    }

    override fun getResponseHeaders(): Map<String, List<String>> {
        return httpDataSource.getResponseHeaders()
    }

    override fun setRequestProperty(name: String, value: String) = httpDataSource.setRequestProperty(name, value)

    override fun clearRequestProperty(name: String) = httpDataSource.clearRequestProperty(name)

    override fun clearAllRequestProperties() = httpDataSource.clearAllRequestProperties()

    override fun getResponseCode(): Int = httpDataSource.getResponseCode()

}
