/*
 * Wraps an upstream ExoPlayer DataSource and hands every read to a Decryptor: FullChunkDecryptor
 * when the upstream is a CacheDataSource, and BlockDecryptor for any other upstream. open first
 * puts VmxService in offline mode for cached input, or in online mode for other input, booting it
 * if not ready. It then opens the upstream and only afterwards opens the decryptor on that
 * upstream with the key URI and IV. Since read goes only through the decryptor, open must come
 * first; the URI, transfer listeners, headers and close are passed straight to the upstream.
 */
package com.google.android.exoplayer2.source.hls

import android.net.Uri

import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.TransferListener
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.quadenex.viewrightplayer2.hls.source.vmx.decrypt.BlockDecryptor
import com.quadenex.viewrightplayer2.hls.source.vmx.decrypt.Decryptor
import com.quadenex.viewrightplayer2.hls.source.vmx.decrypt.FullChunkDecryptor
import com.quadenex.viewrightplayer2.hls.source.vmx.service.VmxService

import java.io.IOException

import timber.log.Timber

/**
 * A decrypting [DataSource].
 */
class MAes128DataSource(private val upstream: DataSource, private val encryptionKey: String, private val encryptionIv: ByteArray) : DataSource {

    /**
     * Chosen once at construction, so the decryption mode matches the upstream type for the life
     * of this source.
     */
    private val decryptor: Decryptor = if (upstream is CacheDataSource) FullChunkDecryptor() else BlockDecryptor()

    @Throws(IOException::class)
    override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int {
        return decryptor.read(buffer, offset, readLength)
    }

    @Throws(IOException::class)
    override fun open(dataSpec: DataSpec): Long {
        if (upstream !is CacheDataSource) {
            VmxService.disableOfflineMode()
            Timber.d("prepareVmx online")
            if (!VmxService.isReadyForOnlineDecrypt) {
                VmxService.boot()
            }
        } else {
            VmxService.enableOfflineMode()
            Timber.d("prepareVmx offline")
        }

        Timber.d("open uri = %s encryptionKey = %s", dataSpec.uri.toString(), encryptionKey)
        val openResult = upstream.open(dataSpec)

        // The key string is parsed as a URI; Uri.parse does not validate its input, so a malformed
        // string does not throw here.
        decryptor.open(upstream, Uri.parse(encryptionKey), encryptionIv)

        // Returns the length reported by the upstream's open, unchanged.
        return openResult
    }

    override fun getUri(): Uri? {
        return upstream.getUri()
    }

    override fun addTransferListener(transferListener: TransferListener) {
        upstream.addTransferListener(transferListener)
    }

    @Throws(IOException::class)
    override fun close() {
        Timber.d("close")
        upstream.close()
    }

    override fun getResponseHeaders(): Map<String, List<String>> {
        return upstream.getResponseHeaders()
    }

}
