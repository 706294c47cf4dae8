/*
 * Extends SimpleExoPlayer to play HLS either online or from an offline cache directory. It also
 * adds volume listeners, a stored window index for seeking and an optional bitrate profile on
 * URIs. Each of setUri, setOfflineTarget and setFixedDurationLiveUri builds a source through
 * MediaSourceCreator, stores it in mediaSource and prepares the player with it, so the last call
 * wins. The bitrate enters the URI only when a URI setter runs.
 */
package com.quadenex.viewrightplayer2.services

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.DefaultHlsDataSourceFactory
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelector
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.TransferListener
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.util.Clock
import com.quadenex.viewrightplayer2.offline.OfflineTarget
import com.quadenex.viewrightplayer2.services.player.FixedDefaultRenderersFactory
import com.quadenex.viewrightplayer2.services.player.FixedDurationTimeline
import com.quadenex.viewrightplayer2.services.player.HlsFixedDurationLiveMediaSource
import com.quadenex.viewrightplayer2.util.IVolumeChangeListener
import com.quadenex.viewrightplayer2.util.audiofocus.IAudioFocusController

/**
 * Class representing ExoPlayer for HLS streaming.
 *
 * @param context application [Context]
 * @param renderersFactory a factory for creating [Renderer]s to be used by the instance.
 */
class HlsPlayer(
    private val context: Context,
    userAgentName: String,
    renderersFactory: RenderersFactory,
    trackSelector: TrackSelector,
    loadControl: LoadControl,
    private val transferListener: TransferListener?,
    bandwidthMeter: BandwidthMeter,
    private val audioFocusController: IAudioFocusController?
) : SimpleExoPlayer(
    SimpleExoPlayer.Builder(
        context, renderersFactory, trackSelector, DefaultMediaSourceFactory(context), loadControl, bandwidthMeter,
        AnalyticsCollector(Clock.DEFAULT)
    )
) {

    /**
     * Reading this before any prepare path has set it throws, which seekTo guards against. The
     * setter's JVM name keeps it apart from the base player's setMediaSource.
     */
    lateinit var mediaSource: MediaSource
        @JvmName("setHlsMediaSource") set
    /**
     * Cache opened for cacheTarget; both are replaced together when a different offline target is
     * set.
     */
    private var cache: Cache? = null
    private var cacheTarget: OfflineTarget? = null
    private var uri: Uri? = null
    private val userAgent = userAgentName
    /**
     * The setter's JVM name avoids a clash with the explicit setBitrate method, which would
     * otherwise compile to the same signature.
     */
    var bitrate: Bitrate = DefaultBitrate()
        @JvmName("applyBitrate") set
    private var windowIndex = 0
    private var eventListeners: MutableList<Player.EventListener>? = arrayListOf()
    /**
     * Called from setVolume in insertion order; a listener added twice is called twice.
     */
    val volumeChangeListeners = arrayListOf<IVolumeChangeListener>()


    init {
        audioFocusController?.attach(this)
    }

    companion object {

        /**
         * The bandwidth meter is passed both as transfer listener and as meter, so online sources
         * report transfers to the meter that drives adaptive track selection.
         */
        fun create(
            context: Context,
            userAgentName: String,
            audioFocusController: IAudioFocusController?,
            listOfChineseDevices: List<String>
        ): HlsPlayer {

            val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()

            val adaptiveTrackSelection = AdaptiveTrackSelection.Factory()
            val trackSelector = DefaultTrackSelector(adaptiveTrackSelection)

            val renderersFactory = FixedDefaultRenderersFactory(context, listOfChineseDevices)
            val loadControl = DefaultLoadControl()

            return HlsPlayer(
                context,
                userAgentName,
                renderersFactory,
                trackSelector,
                loadControl,
                bandwidthMeter,
                bandwidthMeter,
                audioFocusController
            )
        }
    }

    /**
     * Prepares without resetting state; resetPosition false resumes from the current position.
     */
    fun setUri(uri: Uri, resetPosition: Boolean = false) {
        this.uri = withBitrateProfile(uri)

        mediaSource = MediaSourceCreator.createMediaSource(
            context,
            transferListener,
            this.uri!!,
            userAgent
        )

        prepare(mediaSource, resetPosition, false)
    }

    /**
     * The data source reads the cache first and falls back to HTTP, with no transfer listener
     * attached on this path.
     */
    fun setOfflineTarget(offlineTarget: OfflineTarget, resetPosition: Boolean = false) {
        val upstreamFactory = MediaSourceCreator.createHttpDataSourceFactory(userAgent)
        val defaultDataSourceFactory =
            DefaultDataSourceFactory(context, null, upstreamFactory)

        // Reopens only when there is no cache or the target differs; SimpleCache allows one
        // instance per directory, so the old one is released first.
        if (cache == null || cacheTarget != offlineTarget) {
            cache?.release()
            cache = MediaSourceCreator.createCache(offlineTarget)
            cacheTarget = offlineTarget
        }
        val cacheDataSourceFactory =
            MediaSourceCreator.createCacheDataSourceFactory(defaultDataSourceFactory, cache!!)

        val offlineMediaSourceFactory = MediaSourceCreator.createOfflineMediaSourceFactory(
            DefaultHlsDataSourceFactory(cacheDataSourceFactory),
            offlineTarget
        )

        // The manifest URL is used as given; unlike setUri, no bitrate profile is added.
        mediaSource = offlineMediaSourceFactory.createMediaSource(Uri.parse(offlineTarget.manifestUrl))

        prepare(mediaSource, resetPosition, false)
    }

    /**
     * Releases the offline cache and detaches audio focus before the base player releases.
     */
    override fun release() {
        cache?.release()
        audioFocusController?.detach()
        super.release()
    }

    /**
     * Listeners receive the requested volume after the base player has applied it.
     */
    override fun setVolume(volume: Float) {
        super.setVolume(volume)
        volumeChangeListeners.forEach { it.onVolumeChanged(volume) }
    }

    override fun seekTo(windowIndex: Int, positionMs: Long) {
        // The player's own timeline wraps the sources' timelines, so the fixed one is read from the source.
        val timeline = (if (::mediaSource.isInitialized) mediaSource as? HlsFixedDurationLiveMediaSource else null)?.timeline
        // Also covers a mediaSource that is not yet set, which isInitialized checks so the access
        // cannot throw.
        if (timeline == null) {
            super.seekTo(windowIndex, positionMs)
            return
        }

        // Only the upper bound is clamped: with durationMs 60000, a seek to 90000 goes to 60000,
        // while 30000 or a negative value passes through.
        positionMs.let {
            if (it > timeline.durationMs) {
                super.seekTo(windowIndex, timeline.durationMs)
            } else {
                super.seekTo(windowIndex, it)
            }
        }
    }

    /**
     * Stored only; nothing moves until seekToPosition is called.
     */
    fun setWindowIndex(windowIndex: Int) {
        this.windowIndex = windowIndex
    }

    fun seekToPosition(positionMs: Long) {
        seekTo(windowIndex, positionMs)
    }

    /**
     * Positions are scaled by 1000000 before wrapping, so 2000 becomes 2000000000.
     */
    fun setFixedDurationLiveUri(
        uri: Uri,
        startPositionMs: Long,
        endPositionMs: Long,
        isFixedLive: Boolean,
        resetState: Boolean
    ) {
        this.uri = withBitrateProfile(uri)

        val mediaSource = MediaSourceCreator.createMediaSource(
            context,
            transferListener,
            this.uri!!,
            userAgent
        )

        this.mediaSource = HlsFixedDurationLiveMediaSource(
            startPositionMs * 1000000,
            endPositionMs * 1000000,
            mediaSource,
            isFixedLive
        )

        // resetState fills prepare's resetPosition slot, and player state is always reset.
        prepare(this.mediaSource, resetState, true)
    }

    override fun addListener(listener: Player.EventListener) {
        eventListeners?.add(listener)
        super.addListener(listener)
    }

    override fun removeListener(listener: Player.EventListener) {
        eventListeners?.remove(listener)
        super.removeListener(listener)
    }

    override fun toString(): String {
        return "HlsPlayer: " +
                "contentPosition = " + contentPosition +
                ", currentPosition = " + currentPosition +
                ", bufferedPosition = " + bufferedPosition +
                ", duration = " + duration +
                ", playbackState = " + playbackState +
                ", repeatMode = " + repeatMode +
                ", videoScalingMode = " + videoScalingMode +
                ", rendererCount = " + rendererCount +
                ", playbackParameters = " + playbackParameters +
                ", audioAttributes = " + audioAttributes +
                ", audioDecoderCounters = " + audioDecoderCounters +
                ", videoDecoderCounters = " + videoDecoderCounters +
                ", videoFormat = " + videoFormat
    }

    /**
     * Same as assigning bitrate; it reaches the stream only on the next URI setter call.
     */
    fun setBitrate(bitrate: Bitrate) {
        this.bitrate = bitrate
    }

    /**
     * Keeps every query parameter except profile, then appends bitrate's profile if it is
     * non-empty. With profile "low", a.m3u8?x=1&profile=hi becomes a.m3u8?x=1&profile=low; with
     * DefaultBitrate it becomes a.m3u8?x=1.
     */
    private fun withBitrateProfile(uri: Uri): Uri {
        val normalizedUrl = uri.buildUpon().apply {
            clearQuery()

            // queryParameterNames is a set and getQueryParameter returns the first value, so a
            // repeated key keeps only its first value.
            uri.queryParameterNames.forEach { key ->
                if (key != "profile") {
                    appendQueryParameter(key, uri.getQueryParameter(key))
                }
            }

            if (bitrate.profile.isNotEmpty()) {
                appendQueryParameter("profile", bitrate.profile)
            }
        }.build()
        return normalizedUrl
    }

    fun addVolumeChangeListener(volumeChangeListener: IVolumeChangeListener) {
        volumeChangeListeners.add(volumeChangeListener)
    }

    fun removeVolumeChangeListener(volumeChangeListener: IVolumeChangeListener) {
        volumeChangeListeners.remove(volumeChangeListener)
    }

}
