/*
 * Starts a local HTTP server that returns the AES key, boots VmxService and waits for its boot log
 * line. It then encrypts random data with javax.crypto and feeds the ciphertext through
 * BlockDecryptor in 4096-byte reads. The expected output is the plain text cut to the whole blocks
 * that the decryptor returns, which the test works out from the 30080-byte chunk described in the
 * test method.
 */
package com.quadenex.viewrightplayer2.hls.source.vmx.decrypt

import android.net.Uri
import com.google.android.exoplayer2.upstream.ByteArrayDataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.quadenex.viewrightplayer2.eventlogger.Logger
import com.quadenex.viewrightplayer2.hls.source.vmx.service.VmxService
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.util.Random
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Decrypts an AES-128-CBC segment in chunks through the VMX service, with the key served by a local
 * server on 127.0.0.1, and compares the result with javax.crypto.
 */
@RunWith(RobolectricTestRunner::class)
class BlockDecryptorTest {

    /**
     * Any fixed 16 bytes will do; the /key handler serves this array and the test encrypts with
     * it.
     */
    private val key = ByteArray(16) { (it * 7 + 3).toByte() }
    /**
     * Passed both to Cipher and to decryptor.open, so both sides use the same IV.
     */
    private val segmentIv = ByteArray(16) { (0xA0 + it).toByte() }
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port; the test reads it back from
        // server.address.port.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/key") { exchange ->
            exchange.sendResponseHeaders(200, key.size.toLong())
            exchange.responseBody.write(key)
            exchange.close()
        }
        server.start()
        // The test learns that boot has finished from VmxService's debug log, through this latch.
        val booted = CountDownLatch(1)
        VmxService.setup(RuntimeEnvironment.getApplication(), object : Logger {
            override fun logError(name: String, msg: String, throwable: Throwable) {}
            override fun logDebug(name: String, msg: String) {
                // Matches by prefix, so the rest of the message may vary.
                if (msg.startsWith("boot isDeviceConnectedAndProvisioned")) booted.countDown()
            }
        })
        VmxService.boot()
        // Fails the setup when the boot message does not arrive within 30 seconds.
        assertTrue(booted.await(30, TimeUnit.SECONDS))
    }

    @After
    fun tearDown() {
        // A delay of 0 closes the server at once.
        server.stop(0)
    }

    @Test
    fun decryptsSegmentAcrossChunks() {
        // 161 TS packets: one full 30080-byte chunk, then one packet whose last cipher block is cut
        // with the padding, so the second decrypt is short.
        val plain = ByteArray(188 * 161).also { Random(1).nextBytes(it) }
        // PKCS5 padding adds 1 to 16 bytes: the 30268 plain bytes become 30272 cipher bytes.
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding").run {
            init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(segmentIv))
            doFinal(plain)
        }
        // ByteArrayDataSource serves the ciphertext from memory; the URI only labels the DataSpec.
        val upstream = ByteArrayDataSource(cipher).apply { open(DataSpec(Uri.parse("http://127.0.0.1/seg.ts"))) }
        val decryptor = BlockDecryptor()
        // The /key context matches by path, so the r=42 query still reaches the key handler.
        decryptor.open(upstream, Uri.parse("http://127.0.0.1:${server.address.port}/key?r=42"), segmentIv)

        val out = ByteArrayOutputStream()
        val buffer = ByteArray(4096)
        while (true) {
            // -1 marks the end of input.
            val read = decryptor.read(buffer, 0, buffer.size)
            if (read == -1) break
            out.write(buffer, 0, read)
        }

        // 30268 - 30080 = 188 bytes remain after the first chunk, and 188 / 16 * 16 = 176. So
        // 30256 bytes are expected, and the last 12 plain bytes, which share a block with the
        // padding, are not.
        val wholeBlocks = (plain.size - 30080) / 16 * 16
        // copyOf cuts plain to that length for the comparison.
        assertArrayEquals(plain.copyOf(30080 + wholeBlocks), out.toByteArray())
    }
}
