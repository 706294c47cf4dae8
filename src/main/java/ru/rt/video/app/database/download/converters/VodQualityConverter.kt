/*
 * Room type converter that stores a VodQuality by its title rather than its enum name.
 */
package ru.rt.video.app.database.download.converters

import androidx.room.TypeConverter
import ru.rt.video.app.networkdata.data.VodQuality

object VodQualityConverter {

    @TypeConverter
    @JvmStatic
    fun qualityToString(quality: VodQuality): String {
        return quality.title
    }

    @TypeConverter
    @JvmStatic
    fun qualityFromString(title: String): VodQuality {
        // Titles are compared as plain strings in this order, and an unknown or changed title
        // reads back as QUALITY_SD.
        return when (title) {
            VodQuality.QUALITY_SD.title -> VodQuality.QUALITY_SD
            VodQuality.QUALITY_HD.title -> VodQuality.QUALITY_HD
            VodQuality.QUALITY_FULL_HD.title -> VodQuality.QUALITY_FULL_HD
            VodQuality.QUALITY_3D.title -> VodQuality.QUALITY_3D
            else -> VodQuality.QUALITY_SD
        }
    }
}
