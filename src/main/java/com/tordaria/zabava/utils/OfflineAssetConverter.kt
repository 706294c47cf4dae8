/*
 * Rebuilds a playback target for a downloaded asset. It reads the serialized list of stream key
 * wrappers stored in the asset's directory and turns each one into an ExoPlayer StreamKey. It then
 * pairs these keys with the asset URL and the chunk path.
 */
package com.tordaria.zabava.utils

import com.google.android.exoplayer2.offline.StreamKey
import com.quadenex.viewrightplayer2.offline.CorruptOfflineFilesException
import com.quadenex.viewrightplayer2.offline.DrmFileUtils
import com.quadenex.viewrightplayer2.offline.OfflineTarget
import com.quadenex.viewrightplayer2.offline.StreamKeyWrapper
import ru.rt.video.app.database.download.entity.OfflineAsset
import java.io.File
import java.io.IOException

object OfflineAssetConverter {

    fun toOfflineTarget(offlineAsset: OfflineAsset): OfflineTarget {
        val streamKeys = mutableListOf<StreamKey>()
        // The key file path is built from the asset's directory and the fixed name
        // "rendition_data", and the deserialized object is cast to a list of wrappers.
        val deserializedKeyWrappers = DrmFileUtils.readObjectFromFile(
            File(
                DrmFileUtils.keyFilePath(
                    offlineAsset.fullDirPath,
                    "rendition_data"
                )
            )
        ) as ArrayList<StreamKeyWrapper>

        // Only the type and track index of each wrapper are carried over, in file order.
        deserializedKeyWrappers.forEach { streamKey ->
            streamKeys.add(StreamKey(streamKey.type, streamKey.trackIndex))
        }

        val dashUrl = offlineAsset.assetUrl
        // A null asset URL is reported as corrupt offline files, wrapping a new IOException that
        // has no message.
        if (dashUrl == null) {
            throw CorruptOfflineFilesException(IOException())
        } else {
            return OfflineTarget(dashUrl, offlineAsset.getChunksPath(), streamKeys)
        }
    }
}
