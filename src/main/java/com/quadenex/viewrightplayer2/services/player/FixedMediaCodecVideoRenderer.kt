/*
 * Video renderer that reports the set-output-surface workaround as needed when Build.DEVICE or
 * Build.MODEL is in the given list. Otherwise it defers to ExoPlayer's own check for the codec
 * name. The other arguments go to MediaCodecVideoRenderer together with the default dropped-frame
 * notification count.
 */
package com.quadenex.viewrightplayer2.services.player

import android.content.Context
import android.os.Build
import android.os.Handler
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer
import com.google.android.exoplayer2.video.VideoRendererEventListener

/**
 * Видео-рендерер, включающий обход установки выходной поверхности кодека на устройствах из
 * списка (устройства с чёрным экраном), сверяемых по [Build.DEVICE] или [Build.MODEL].
 */
class FixedMediaCodecVideoRenderer(
    context: Context,
    mediaCodecSelector: MediaCodecSelector,
    allowedJoiningTimeMs: Long,
    eventHandler: Handler?,
    eventListener: VideoRendererEventListener?,
    private val listOfChineseDevices: List<String>
) : MediaCodecVideoRenderer(
    context, mediaCodecSelector, allowedJoiningTimeMs, eventHandler, eventListener,
    DefaultRenderersFactory.MAX_DROPPED_VIDEO_FRAME_COUNT_TO_NOTIFY
) {

    /**
     * Both checks are exact list lookups. The codec name matters only when neither the device nor
     * the model is listed.
     */
    override fun codecNeedsSetOutputSurfaceWorkaround(name: String): Boolean =
        Build.DEVICE in listOfChineseDevices || Build.MODEL in listOfChineseDevices ||
            super.codecNeedsSetOutputSurfaceWorkaround(name)
}
