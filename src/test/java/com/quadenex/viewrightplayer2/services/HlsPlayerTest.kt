package com.quadenex.viewrightplayer2.services

import android.net.Uri
import android.os.Looper
import com.google.android.exoplayer2.Player
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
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

/**
 * Plays a two-segment HLS stream (packed ADTS audio, 4 s) that a local server on 127.0.0.1 serves.
 */
@RunWith(RobolectricTestRunner::class)
class HlsPlayerTest {

    private lateinit var server: HttpServer
    private lateinit var player: HlsPlayer
    private val states = mutableListOf<Int>()
    private val hits = java.util.concurrent.CopyOnWriteArrayList<String>()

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
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            hits.add(exchange.requestURI.path)
            val body = when (exchange.requestURI.path) {
                "/live/index.m3u8" -> playlist
                "/live/seg0.aac" -> segments[0]
                "/live/seg1.aac" -> segments[1]
                else -> null
            }
            exchange.sendResponseHeaders(if (body != null) 200 else 404, body?.size?.toLong() ?: -1)
            body?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
        server.start()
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

    private fun streamUri() = Uri.parse("http://127.0.0.1:${server.address.port}/live/index.m3u8")

    private fun awaitState(state: Int) {
        val deadline = System.currentTimeMillis() + 20_000
        while (player.playbackState != state && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        assertTrue("state ${player.playbackState}, error ${player.playerError} hits $hits loading ${player.isLoading} buffered ${player.bufferedPosition} windows ${player.currentTimeline.windowCount} duration ${player.duration} tracks ${player.currentTrackGroups.length}", player.playbackState == state)
    }

    /**
     * A packed audio segment: the ID3 PRIV tag with its 90 kHz MPEG-2 timestamp, then ADTS frames
     * (AAC LC, 44.1 kHz, stereo) of 1024 samples each, filling [seconds].
     */
    private fun adtsSegment(seconds: Int, ptsSeconds: Long): ByteArray {
        val out = ByteArrayOutputStream()
        val owner = "com.apple.streaming.transportStreamTimestamp".toByteArray() + 0
        val pts = ptsSeconds * 90_000
        val priv = owner + ByteArray(8) { (pts shr (56 - 8 * it)).toByte() }
        out.write("ID3".toByteArray() + byteArrayOf(4, 0, 0) + syncSafe(10 + priv.size))
        out.write("PRIV".toByteArray() + syncSafe(priv.size) + byteArrayOf(0, 0) + priv)
        val frameLength = 7 + 64
        repeat(seconds * 44100 / 1024 + 1) {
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
            out.write(ByteArray(64))
        }
        return out.toByteArray()
    }

    private fun syncSafe(size: Int) = ByteArray(4) { ((size shr (21 - 7 * it)) and 0x7F).toByte() }
}
