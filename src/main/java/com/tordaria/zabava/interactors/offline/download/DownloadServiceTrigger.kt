/*
 * Turns an asset's HLS URL into a download request and starts DownloadDrmService with it. The
 * controller builds a helper with createDownloadHelper and passes a trigger to its prepare call.
 * When the helper is prepared, onPrepared picks the stream keys, builds the request, releases the
 * helper and starts the service. A preparation error goes only to the optional listener.
 */
package com.tordaria.zabava.interactors.offline.download

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.util.Util
import com.tordaria.zabava.interactors.offline.download.interfaces.DownloadPrepareListener
import ru.rt.video.app.database.download.entity.OfflineAsset
import java.io.IOException

class DownloadServiceTrigger @JvmOverloads constructor(
    val ctx: Context,
    val offlineAsset: OfflineAsset,
    private val prepareListener: DownloadPrepareListener? = null
) : DownloadHelper.Callback {

    companion object {

        @SuppressLint("SwitchIntDef")
        fun createDownloadHelper(context: Context, uri: Uri, factory: DataSource.Factory): DownloadHelper {
            // The content type is inferred from the URL, so a path ending in .m3u8 gives HLS. Any
            // other type, such as a .mpd path, throws IllegalStateException.
            val type = Util.inferContentType(uri)
            return when (type) {
                C.TYPE_HLS -> DownloadHelper.forHls(context, uri, factory, DefaultRenderersFactory(context))
                else -> throw IllegalStateException("Unsupported type: $type")
            }
        }

        fun startDownloadService(context: Context, action: DownloadRequest, asset: OfflineAsset) {
            DownloadDrmService.startService(
                context, DownloadDrmService::class.java, action, asset
            )
        }
    }

    override fun onPrepared(helper: DownloadHelper) {
        helper.periodCount
        var period = 0
        var trackKeys = listOf<StreamKey>()
        // Take the first non-empty track group of the first period
        periodLoop@ while (period <= 0) {
            val trackGroups = helper.getTrackGroups(period)
            var trackGroup: Int
            trackGroup = 0
            while (trackGroup < trackGroups.length) {
                if (trackGroups.get(trackGroup).length > 0) {
                    trackKeys = listOf(StreamKey(period, trackGroup, 0))
                    break@periodLoop
                }
                trackGroup++
            }
            period++
        }

        // The request data is the UTF-8 bytes of the asset's mediaItemName.
        val request = helper.getDownloadRequest(Util.getUtf8Bytes(offlineAsset.mediaItemName))
        // The request is rebuilt to replace its stream keys. The id, URI, MIME type and data are
        // kept from the helper's request.
        val action = DownloadRequest.Builder(request.id, request.uri)
            .setMimeType(request.mimeType)
            .setStreamKeys(trackKeys)
            .setData(request.data)
            .build()
        // The helper is released before the service starts, so it is not used again after this
        // point.
        helper.release()

        startDownloadService(ctx, action, offlineAsset)
    }

    override fun onPrepareError(helper: DownloadHelper, e: IOException) {
        // With no listener, the preparation error is dropped.
        prepareListener?.onError(e)
    }
}
