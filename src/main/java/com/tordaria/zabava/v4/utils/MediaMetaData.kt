/*
 * Holds what the player uses to describe one media item: the asset, a trailer flag, an optional
 * offline target, a title, an art path and a playback position. Equality, hashing and the string
 * form are written by hand so that the properties declared in the class body are included as well.
 */
package com.tordaria.zabava.v4.utils

import com.quadenex.viewrightplayer2.offline.OfflineTarget
import ru.rt.video.app.networkdata.data.Asset
import timber.log.Timber

/**
 * copy() and componentN() still see only constructor parameters, so a copy starts with
 * positionMills 0, mediaArtistName null and hasMoreAssets false.
 */
data class MediaMetaData(
    val mediaItemId: Int,
    var asset: Asset,
    val isTrailer: Boolean,
    val offlineTarget: OfflineTarget?,
    private var mediaTitle: String?,
    private var artPath: String?
) {
    private var mediaArtistName: String? = null
    /**
     * This is mutable yet part of equals and hashCode, so changing it while the object sits in a
     * hash-based collection strands the entry.
     */
    var positionMills: Long = 0
    private var hasMoreAssets: Boolean = false

    /**
     * Logs at debug level when the asset has no URL, but still returns null to the caller.
     */
    fun getAssetUrl(): String? {
        if (asset.url == null) {
            Timber.d("Url can't be null, asset = $asset")
        }
        return asset.url
    }

    // equals, hashCode and toString also cover the properties declared in the body
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaMetaData) return false
        return mediaItemId == other.mediaItemId &&
            asset == other.asset &&
            isTrailer == other.isTrailer &&
            offlineTarget == other.offlineTarget &&
            mediaTitle == other.mediaTitle &&
            mediaArtistName == other.mediaArtistName &&
            positionMills == other.positionMills &&
            artPath == other.artPath &&
            hasMoreAssets == other.hasMoreAssets
    }

    override fun hashCode(): Int {
        var result = mediaItemId
        result = 31 * result + asset.hashCode()
        result = 31 * result + (if (isTrailer) 1 else 0)
        result = 31 * result + (offlineTarget?.hashCode() ?: 0)
        result = 31 * result + (mediaTitle?.hashCode() ?: 0)
        result = 31 * result + (mediaArtistName?.hashCode() ?: 0)
        // Folds the 64-bit position into 32 bits by XOR-ing its high half onto its low half, as
        // Long.hashCode does.
        result = 31 * result + (positionMills xor (positionMills ushr 32)).toInt()
        result = 31 * result + (artPath?.hashCode() ?: 0)
        result = 31 * result + (if (hasMoreAssets) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "MediaMetaData(mediaItemId=$mediaItemId, asset=$asset, isTrailer=$isTrailer, offlineTarget=$offlineTarget" +
            ", mediaTitle=$mediaTitle, mediaArtistName=$mediaArtistName, positionMills=$positionMills, artPath=$artPath" +
            ", hasMoreAssets=$hasMoreAssets)"
    }
}
