/*
 * Holds an item's full info, its media view and an optional season list as one Serializable value.
 * Hand-written equals, hashCode and toString work like a data class's over those three fields.
 * Java serialization succeeds only if those field types are serializable too.
 */
package ru.rt.video.app.domain.api.mediaitem

import java.io.Serializable
import ru.rt.video.app.networkdata.data.MediaItemFullInfo
import ru.rt.video.app.networkdata.data.SeasonList
import ru.rt.video.app.networkdata.data.mediaview.MediaView

class MediaItemData(
    val mediaItemFullInfo: MediaItemFullInfo,
    val mediaView: MediaView,
    val seasons: SeasonList?
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is MediaItemData) {
            return false
        }
        // seasons is compared with ==, so two instances whose seasons are both null count as equal
        // on that field.
        return (mediaItemFullInfo == other.mediaItemFullInfo
            && mediaView == other.mediaView
            && seasons == other.seasons)
    }

    override fun hashCode(): Int {
        var result = mediaItemFullInfo.hashCode()
        // Example: fields hashing to 1, 2 and 0 give 31*1+2 = 33, then 31*33+0 = 1023.
        result = 31 * result + mediaView.hashCode()
        // A null seasons hashes as 0, which keeps hashCode consistent with equals treating two
        // nulls as equal.
        result = 31 * result + (seasons?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MediaItemData(mediaItemFullInfo=$mediaItemFullInfo, mediaView=$mediaView, seasons=$seasons)"
    }
}
