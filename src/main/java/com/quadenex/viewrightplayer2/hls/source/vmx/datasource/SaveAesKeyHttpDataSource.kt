/*
 * Wraps an HttpDataSource so that requests to the offline-key host store a key through VmxService
 * instead of going to the network, while other requests pass to the wrapped source. open records
 * the DataSpec, checks free space on the data partition, then branches on the URI host. read and
 * getUri rely on that recorded spec, so open must come first. HttpFactory builds each instance
 * around a new DefaultHttpDataSource.
 */
package com.quadenex.viewrightplayer2.hls.source.vmx.datasource

import android.net.Uri
import android.os.Environment
import android.os.StatFs
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.TransferListener
import com.quadenex.viewrightplayer2.NotEnoughMemoryException
import com.quadenex.viewrightplayer2.hls.source.vmx.service.VmxService

internal class SaveAesKeyHttpDataSource(private val httpDataSource: HttpDataSource) : HttpDataSource {

    companion object {
        fun create(userAgent: String) = HttpFactory(userAgent)
    }

    class HttpFactory internal constructor(private val userAgent: String) :
        HttpDataSource.BaseFactory() {
        private val connectTimeoutMillis = DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS
        private val readTimeoutMillis = DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS
        private val allowCrossProtocolRedirects = false
        private val transferListener: TransferListener? = null

        override fun createDataSourceInternal(defaultRequestProperties: HttpDataSource.RequestProperties): HttpDataSource {
            return DefaultHttpDataSource(
                userAgent,
                connectTimeoutMillis,
                readTimeoutMillis,
                allowCrossProtocolRedirects,
                defaultRequestProperties
            ).let {
                // transferListener is fixed to null, so nothing is attached here; listeners can
                // only be added later through addTransferListener.
                transferListener?.let { listener -> it.addTransferListener(listener) }
                SaveAesKeyHttpDataSource(it)
            }
        }

    }

    /**
     * Set by open and read by read and getUri; because it is lateinit, reading it before the first
     * open throws UninitializedPropertyAccessException.
     */
    private lateinit var localUri: DataSpec

    override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int {
        val localUri = localUri
        // Offline-key requests have no body: open reported length 0, so read returns -1 (end of
        // input) without touching the inner source.
        return if (localUri.uri.host == "offline-keys.example") {
            return -1
        } else {
            httpDataSource.read(buffer, offset, readLength)
        }
    }

    /**
     * The space check runs before the host check, so ordinary HTTP requests also fail with
     * NotEnoughMemoryException when storage is low; e.g. 10,000 free blocks of 4096 bytes give
     * 40,960,000 bytes, below 78,643,200 (75 × 1024 × 1024), so open throws.
     */
    override fun open(spec: DataSpec): Long {
        this.localUri = spec
        // Требуется не менее 75 МБ свободного места
        if (Environment.getDataDirectory()
                .let { StatFs(it.absolutePath) }
                .let { it.availableBlocksLong * it.blockSizeLong } < 78643200L
        ) {
            throw NotEnoughMemoryException()
        }
        return if (spec.uri.host != "offline-keys.example") {
            httpDataSource.open(spec)
        } else {
            // The full URI string, query included, goes to VmxService.storeOfflineKey, and a
            // failed store surfaces as the exception thrown from open.
            VmxService.storeOfflineKey(spec.uri.toString()).let { result ->
                if (result.isSuccess) {
                    0
                } else {
                    // isSuccess is false only when vmxException is set, so requireNotNull always
                    // passes and the Vmx exception is rethrown.
                    throw requireNotNull(result.vmxException)
                }
            }
        }
    }

    override fun getUri(): Uri? {
        return localUri.uri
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
