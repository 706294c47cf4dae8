/*
 * Supplies the player's renderers with a custom video path. Only buildVideoRenderers is
 * overridden, so every other renderer kind comes from DefaultRenderersFactory. It adds a
 * FixedMediaCodecVideoRenderer built with the device list given to the constructor. Unless
 * extension renderers are off, it then tries to load a VP9 extension renderer by reflection and
 * inserts it before or after that renderer, depending on the mode.
 */
package com.quadenex.viewrightplayer2.services.player

import android.content.Context
import android.os.Handler
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.video.VideoRendererEventListener
import java.util.ArrayList

/**
 * Фабрика рендереров, подставляющая [FixedMediaCodecVideoRenderer] вместо стандартного видео-рендерера
 */
class FixedDefaultRenderersFactory(context: Context, private val listOfChineseDevices: List<String>) : DefaultRenderersFactory(context) {
    // Тут немного скопировано из DefaultRenderersFactory, с правками.

    override fun buildVideoRenderers(context: Context, @DefaultRenderersFactory.ExtensionRendererMode extensionRendererMode: Int,
                                     mediaCodecSelector: MediaCodecSelector,
                                     enableDecoderFallback: Boolean, eventHandler: Handler,
                                     eventListener: VideoRendererEventListener, allowedVideoJoiningTimeMs: Long,
                                     out: ArrayList<Renderer>) {
        // Ниже заменяем MediaCodecVideoRenderer на FixedMediaCodecVideoRenderer

        out.add(FixedMediaCodecVideoRenderer(context, MediaCodecSelector.DEFAULT, allowedVideoJoiningTimeMs,
                eventHandler, eventListener, listOfChineseDevices))
        // With mode OFF the method stops here, so out receives only the codec renderer added
        // above.
        if (extensionRendererMode == EXTENSION_RENDERER_MODE_OFF) {
            return
        }
        // Insert position for the extension. If out holds just the renderer added above, size is
        // 1: mode ON appends at 1, after it, while PREFER lowers the index to 0 and places the
        // extension ahead of it in the list.
        var extensionRendererIndex = out.size
        if (extensionRendererMode == EXTENSION_RENDERER_MODE_PREFER) {
            extensionRendererIndex--
        }

        // Reflection lets the app build without the VP9 extension. A missing class is ignored, but
        // any other failure once the class is found is rethrown as a RuntimeException.
        try {
            val clazz = Class.forName("com.google.android.exoplayer2.ext.vp9.LibvpxVideoRenderer")
            val constructor = clazz.getConstructor(
                    java.lang.Boolean.TYPE, java.lang.Long.TYPE,
                    Handler::class.java, VideoRendererEventListener::class.java, Integer.TYPE)
            val renderer = constructor.newInstance(true, allowedVideoJoiningTimeMs,
                    eventHandler, eventListener, 50)
            out.add(extensionRendererIndex, renderer as Renderer)
        } catch (e: ClassNotFoundException) {
            // Expected if the app was built without the extension.
        } catch (e: Exception) {
            // The extension is present, but instantiation failed.
            throw RuntimeException("Error instantiating VP9 extension", e)
        }

    }
}
