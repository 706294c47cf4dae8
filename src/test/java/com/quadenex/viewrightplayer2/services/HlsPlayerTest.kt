/*
 * Drives HlsPlayer end to end against an in-process HttpServer. The server maps fixed paths to a
 * clear playlist, an AES-128 playlist, their segments and the key, and answers 404 for anything
 * else. setUp builds the segments, starts the server and makes a player whose state changes are
 * recorded. Each test sets a URI and polls awaitState while stepping the main looper, then checks
 * duration, position, tracks, audio focus or the error.
 */
package com.quadenex.viewrightplayer2.services

import android.media.AudioManager
import android.net.Uri
import android.os.Looper
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.MimeTypes
import com.quadenex.viewrightplayer2.eventlogger.Logger
import com.quadenex.viewrightplayer2.hls.source.vmx.service.VmxService
import com.quadenex.viewrightplayer2.util.audiofocus.AudioFocusController
import com.quadenex.viewrightplayer2.util.ExoPlayerErrors
import com.quadenex.viewrightplayer2.util.SourceNotFoundException
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Plays a two-segment HLS stream (packed ADTS audio, 4 s), clear or AES-128 encrypted, that a local
 * server on 127.0.0.1 serves.
 */
@RunWith(RobolectricTestRunner::class)
class HlsPlayerTest {

    private lateinit var server: HttpServer
    private lateinit var player: HlsPlayer
    private val states = mutableListOf<Int>()
    /**
     * Holds the User-Agent of each request for /enc/key. It is a copy-on-write list because the
     * server's handler threads add to it while the test thread reads it.
     */
    private val keyFetchAgents = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        val playlist = """
            #EXTM3U
            #EXT-X-VERSION:3
            #EXT-X-TARGETDURATION:2
            #EXT-X-MEDIA-SEQUENCE:0
            #EXTINF:2.0,
            seg0.aac
            #EXTINF:2.0,
            seg1.aac
            #EXT-X-ENDLIST
        """.trimIndent().toByteArray()
        val segments = listOf(adtsSegment(2, ptsSeconds = 10), adtsSegment(2, ptsSeconds = 12))
        // Inserts an EXT-X-KEY line after the media sequence. The relative URI key?r=7 resolves
        // against /enc/index.m3u8 to /enc/key, and the handler matches on the path only, so the
        // query plays no part.
        val encryptedPlaylist = String(playlist).replace(
            "#EXT-X-MEDIA-SEQUENCE:0\n",
            "#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-KEY:METHOD=AES-128,URI=\"key?r=7\",IV=0x$IV_HEX\n"
        ).toByteArray()
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            if (exchange.requestURI.path == "/enc/key") keyFetchAgents.add(exchange.requestHeaders.getFirst("User-Agent"))
            val body = when (exchange.requestURI.path) {
                "/live/index.m3u8" -> playlist
                "/live/seg0.aac" -> segments[0]
                "/live/seg1.aac" -> segments[1]
                "/enc/index.m3u8" -> encryptedPlaylist
                "/enc/seg0.aac" -> encrypt(segments[0])
                "/enc/seg1.aac" -> encrypt(segments[1])
                "/enc/key" -> KEY
                else -> null
            }
            exchange.sendResponseHeaders(if (body != null) 200 else 404, body?.size?.toLong() ?: -1)
            body?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
        server.start()
        // "test" is the value later looked for among the key requests' User-Agents.
        player = HlsPlayer.create(RuntimeEnvironment.getApplication(), "test", null, emptyList())
        player.addListener(object : Player.EventListener {
            override fun onPlaybackStateChanged(state: Int) {
                states.add(state)
            }
        })
    }

    @After
    fun tearDown() {
        player.release()
        server.stop(0)
    }

    @Test
    fun playsStreamFromServer() {
        player.playWhenReady = true
        player.setUri(streamUri(), resetPosition = true)

        awaitState(Player.STATE_READY)

        assertEquals(listOf(Player.STATE_BUFFERING, Player.STATE_READY), states.take(2))
        assertEquals(4000L, player.duration)
        player.seekToPosition(1500L)
        assertEquals(1500L, player.currentPosition)
    }

    @Test
    fun seekIsClampedToFixedDuration() {
        player.setFixedDurationLiveUri(streamUri(), 0L, 60L, isFixedLive = true, resetState = true)

        awaitState(Player.STATE_READY)
        player.seekToPosition(10_000L)

        assertEquals(4000L, player.currentPosition)
    }

    @Test
    fun playsAesEncryptedStreamThroughVmxDecryption() {
        val booted = CountDownLatch(1)
        VmxService.setup(RuntimeEnvironment.getApplication(), object : Logger {
            override fun logError(name: String, msg: String, throwable: Throwable) {}
            // Boot counts as done once the service logs a debug message with this prefix.
            override fun logDebug(name: String, msg: String) {
                if (msg.startsWith("boot isDeviceConnectedAndProvisioned")) booted.countDown()
            }
        })
        VmxService.boot()
        assertTrue(booted.await(30, TimeUnit.SECONDS))

        player.setUri(streamUri("enc"), resetPosition = true)

        awaitState(Player.STATE_READY)
        // An AAC format on the first track shows the decrypted segments were read as ADTS.
        assertEquals(MimeTypes.AUDIO_AAC, player.currentTrackGroups[0].getFormat(0).sampleMimeType)
        assertEquals(4000L, player.duration)
        // The key went to the DRM client only; the player itself never fetched it.
        assertTrue(keyFetchAgents.isNotEmpty())
        assertFalse(keyFetchAgents.contains("test"))
    }

    @Test
    fun pausingGivesUpAudioFocus() {
        val audioManager = RuntimeEnvironment.getApplication().getSystemService(AudioManager::class.java)!!
        player.release()
        player = HlsPlayer.create(RuntimeEnvironment.getApplication(), "test", AudioFocusController(audioManager), emptyList())
        player.playWhenReady = true
        player.setUri(streamUri(), resetPosition = true)
        awaitState(Player.STATE_READY)
        assertNotNull(shadowOf(audioManager).lastAudioFocusRequest)

        player.playWhenReady = false
        // Runs whatever the pause posted to the main looper before the abandon request is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(shadowOf(audioManager).lastAbandonedAudioFocusRequest)
    }

    @Test
    fun missingStreamIsSourceNotFound() {
        player.setUri(streamUri("missing"), resetPosition = true)

        // The player is already IDLE before loading, so afterError also waits for the error. Here
        // the error comes from the 404 for the missing playlist.
        awaitState(Player.STATE_IDLE, afterError = true)
        assertTrue(ExoPlayerErrors.toPlayerException(player.playerError!!) is SourceNotFoundException)
    }

    private fun streamUri(dir: String = "live") = Uri.parse("http://127.0.0.1:${server.address.port}/$dir/index.m3u8")

    /** AES-128-CBC with PKCS7 padding, as an HLS server encrypts a segment. */
    private fun encrypt(segment: ByteArray): ByteArray = Cipher.getInstance("AES/CBC/PKCS5Padding").run {
        // The IV is IV_HEX split into two-character pairs, each parsed as a base-16 byte, giving
        // 16 bytes.
        init(Cipher.ENCRYPT_MODE, SecretKeySpec(KEY, "AES"), IvParameterSpec(IV_HEX.chunked(2).map { it.toInt(16).toByte() }.toByteArray()))
        doFinal(segment)
    }

    /**
     * Polls for up to 20 s. Each round advances the main looper clock by 10 ms and sleeps 10 ms of
     * real time so loader threads can progress. On timeout the assertion message carries the state
     * and the error.
     */
    private fun awaitState(state: Int, afterError: Boolean = false) {
        val deadline = System.currentTimeMillis() + 20_000
        // Because && binds tighter than ||, waiting goes on while the state differs, or while an
        // error is required and none is set yet.
        while ((player.playbackState != state || afterError && player.playerError == null) &&
            System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        assertTrue("state ${player.playbackState}, error ${player.playerError}", player.playbackState == state)
    }

    /**
     * A packed audio segment: the ID3 PRIV tag with its 90 kHz MPEG-2 timestamp, then ADTS frames
     * (AAC LC, 44.1 kHz, stereo) of 1024 samples each, filling [seconds].
     */
    private fun adtsSegment(seconds: Int, ptsSeconds: Long): ByteArray {
        val out = ByteArrayOutputStream()
        // Adding a Byte appends the zero that ends the PRIV owner identifier.
        val owner = "com.apple.streaming.transportStreamTimestamp".toByteArray() + 0
        // The timestamp uses a 90 kHz clock, so 10 s becomes 900 000 ticks.
        val pts = ptsSeconds * 90_000
        val priv = owner + ByteArray(8) { (pts shr (56 - 8 * it)).toByte() }
        // This is an ID3v2.4 header with no flags. Its size leaves out the header itself, so it is
        // the PRIV frame's 10-byte header plus its payload.
        out.write("ID3".toByteArray() + byteArrayOf(4, 0, 0) + syncSafe(10 + priv.size))
        out.write("PRIV".toByteArray() + syncSafe(priv.size) + byteArrayOf(0, 0) + priv)
        // For 2 s, 2 * 44100 / 1024 = 86 in integer division, plus 1, gives 87 frames.
        val frames = seconds * 44100 / 1024 + 1
        // The segment fills a whole number of 188-byte TS packets that is also whole 16-byte
        // cipher blocks (4 packets = 47 blocks), as the block decryptor hands on only those.
        val size = 188 * 4 * ((out.size() + frames * 71) / (188 * 4) + 1)
        repeat(frames) { index ->
            val frameLength = if (index < frames - 1) 71 else size - out.size()
            // This is a 7-byte ADTS header without CRC. The 13-bit frame length, which counts the
            // header, is spread over the fourth to sixth bytes. The remaining bits set buffer
            // fullness to all ones and one raw data block.
            out.write(
                byteArrayOf(
                    0xFF.toByte(), 0xF1.toByte(),
                    ((1 shl 6) or (4 shl 2) or (2 shr 2)).toByte(),
                    (((2 and 3) shl 6) or (frameLength shr 11)).toByte(),
                    ((frameLength shr 3) and 0xFF).toByte(),
                    (((frameLength and 7) shl 5) or 0x1F).toByte(),
                    0xFC.toByte()
                )
            )
            out.write(ByteArray(frameLength - 7))
        }
        return out.toByteArray()
    }

    private companion object {
        /**
         * The same 16 bytes serve /enc/key and encrypt, so the decryptor gets the key the segments
         * were made with.
         */
        val KEY = ByteArray(16) { (it * 11 + 5).toByte() }
        const val IV_HEX = "000102030405060708090A0B0C0D0E0F"
    }

    /**
     * Builds an ID3 sync-safe integer: four bytes of 7 bits each, most significant first, with the
     * top bit always clear. For example, 200 becomes 0, 0, 1, 72.
     */
    private fun syncSafe(size: Int) = ByteArray(4) { ((size shr (21 - 7 * it)) and 0x7F).toByte() }
}
