/*
 * Room type converter that stores a MediaItemType as its enum name and maps the name back.
 */
package ru.rt.video.app.database.download.converters

import androidx.room.TypeConverter
import ru.rt.video.app.networkdata.data.MediaItemType

object MediaItemTypeConverter {

    @TypeConverter
    @JvmStatic
    fun typeToString(mediaItemType: MediaItemType): String {
        return mediaItemType.name
    }

    @TypeConverter
    @JvmStatic
    fun typeFromString(mediaItemType: String): MediaItemType {
        // Only these four names are mapped back, and any other stored string reads back as FILM
        // instead of throwing.
        return when {
            mediaItemType == MediaItemType.EPISODE.name -> MediaItemType.EPISODE
            mediaItemType == MediaItemType.FILM.name -> MediaItemType.FILM
            mediaItemType == MediaItemType.SEASON.name -> MediaItemType.SEASON
            mediaItemType == MediaItemType.SERIES.name -> MediaItemType.SERIES
            else -> MediaItemType.FILM
        }
    }
}
