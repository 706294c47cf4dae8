/*
 * A saved playback position for one piece of content. type selects which optional field is live,
 * mediaItem, channel or epg, and id, name, image and progress all read that field through item.
 * Gson fills data from the media_position key. A type outside these three yields 0, an empty
 * string or null.
 */
package ru.rt.video.app.networkdata.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MediaPosition(
        val type: ContentType,
        @SerializedName("media_position")
        val data: MediaPositionData,
        val mediaItem: MediaItem? = null,
        val channel: Channel? = null,
        val epg: Epg? = null
) : Serializable {
    val id: Int
        get() = when (type) {
            // Each cast fails when the field that type selects is null.
            ContentType.EPG -> (item as Epg).id
            ContentType.MEDIA_ITEM -> (item as MediaItem).id
            ContentType.CHANNEL -> (item as Channel).id
            else -> 0
        }

    val name: String
        get() = when (type) {
            ContentType.EPG -> (item as Epg).name
            ContentType.MEDIA_ITEM -> (item as MediaItem).name
            ContentType.CHANNEL -> (item as Channel).name
            else -> ""
        }

    val image: String
        get() = when (type) {
            ContentType.CHANNEL -> (item as Channel).fullLogo
            ContentType.EPG -> (item as Epg).logo
            ContentType.MEDIA_ITEM -> (item as MediaItem).logo
            else -> ""
        }

    val progress: Int
        get() = when (type) {
            // getDuration() is divided by 1000 before timepoint is compared with it; e.g.
            // timepoint 900 and getDuration() 1,800,000 give 50.
            ContentType.EPG -> (data.timepoint * 100.0 / ((item as Epg).getDuration() / 1000.0)).toInt()
            ContentType.MEDIA_ITEM -> (data.timepoint * 100.0 / (item as MediaItem).duration).toInt()
            else -> 0
        }

    val item: Any?
        get() = when (type) {
            ContentType.EPG -> epg
            ContentType.MEDIA_ITEM -> mediaItem
            ContentType.CHANNEL -> channel
            else -> null
        }

    companion object {
        /**
         * Upper bound of the 0 to 100 percentage scale that progress uses.
         */
        const val MAX_PROGRESS = 100
    }
}
