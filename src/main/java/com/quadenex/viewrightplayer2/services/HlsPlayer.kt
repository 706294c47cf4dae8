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
import com.google.android.exoplayer2.util.Util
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
) : SimpleExoPlayer(context, renderersFactory, trackSelector, loadControl, bandwidthMeter, Util.a()) {

    lateinit var mediaSource: MediaSource
    private var cache: Cache? = null
    private var uri: Uri? = null
    private val userAgent = userAgentName
    private var bitrate: Bitrate = DefaultBitrate()
    private var eventListeners: MutableList<Player.EventListener>? = arrayListOf()
    val volumeChangeListeners = arrayListOf<IVolumeChangeListener>()


    init {
        audioFocusController?.attach(this)
    }

    companion object {

        fun create(
            context: Context,
            userAgentName: String,
            audioFocusController: IAudioFocusController?,
            listOfChineseDevices: List<String>
        ): HlsPlayer {

            val bandwidthMeter = DefaultBandwidthMeter.Builder(context).a()

            val adaptiveTrackSelection = AdaptiveTrackSelection.Factory(bandwidthMeter)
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

    fun setUri(uri: Uri, resetPosition: Boolean = false) {
        this.uri = withBitrateProfile(uri)

        mediaSource = MediaSourceCreator.createMediaSource2(
            context,
            transferListener,
            this.uri!!,
            userAgent
        )

        a(mediaSource, resetPosition, false)
    }

    fun setOfflineTarget(offlineTarget: OfflineTarget, resetPosition: Boolean = false) {
        val upstreamFactory = MediaSourceCreator.createHttpDataSourceFactory(userAgent)
        val defaultDataSourceFactory =
            DefaultDataSourceFactory(context, null, upstreamFactory)

        if (cache == null) {
            cache = MediaSourceCreator.createCache(offlineTarget)
        }
        val cacheDataSourceFactory =
            MediaSourceCreator.createCacheDataSourceFactory(defaultDataSourceFactory, cache!!)

        val offlineMediaSourceFactory = MediaSourceCreator.createOfflineMediaSourceFactory(
            DefaultHlsDataSourceFactory(cacheDataSourceFactory),
            offlineTarget
        )

        mediaSource = offlineMediaSourceFactory.a(Uri.parse(offlineTarget.manifestUrl))

        a(mediaSource, resetPosition, false)
    }

    override fun D() {
        cache?.a()
        audioFocusController?.detach()
        super.D()
    }

    override fun a(volume: Float) {
        super.a(volume)
        volumeChangeListeners.forEach { it.onVolumeChanged(volume) }
    }

    override fun a(windowIndex: Int, positionMs: Long) {
        val timeline = v()
        if (timeline !is FixedDurationTimeline) {
            super.a(windowIndex, positionMs)
            return
        }

        positionMs.let {
            if (it > timeline.durationMs) {
                super.a(windowIndex, timeline.durationMs)
            } else {
                super.a(windowIndex, it)
            }
        }
    }

    fun setFixedDurationLiveUri(
        uri: Uri,
        startPositionMs: Long,
        endPositionMs: Long,
        isFixedLive: Boolean,
        resetState: Boolean
    ) {
        this.uri = withBitrateProfile(uri)

        val mediaSource = MediaSourceCreator.createMediaSource2(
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

        a(this.mediaSource, resetState, true)
    }

    override fun a(listener: Player.EventListener) {
        eventListeners?.add(listener)
        super.a(listener)
    }

    override fun b(listener: Player.EventListener) {
        eventListeners?.remove(listener)
        super.b(listener)
    }

    override fun toString(): String {
        return "HlsPlayer: " +
                "contentPosition = " + u() +
                ", currentPosition = " + o() +
                ", bufferedPosition = " + p() +
                ", duration = " + n() +
                ", playbackState = " + h() +
                ", repeatMode = " + j() +
                ", videoScalingMode = " + w() +
                ", rendererCount = " + E() +
                ", playbackParameters = " + l() +
                ", audioAttributes = " + x() +
                ", audioDecoderCounters = " + B() +
                ", videoDecoderCounters = " + A() +
                ", videoFormat = " + z()
    }

    fun setBitrate(bitrate: Bitrate) {
        this.bitrate = bitrate
    }

    private fun withBitrateProfile(uri: Uri): Uri {
        val normalizedUrl = uri.buildUpon().apply {
            clearQuery()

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
