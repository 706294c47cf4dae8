package ru.rt.video.app.networkdata.data

import com.google.gson.annotations.SerializedName

/**
 * Параметр "Качество видео"
 */
enum class VodQuality(val title: String) {
    /**
     * Стандартное качество
     */
    @SerializedName("SD")
    QUALITY_SD("SD"),

    /**
     * Высокое качество
     */
    @SerializedName("HD")
    QUALITY_HD("HD"),

    /**
     * Разрешение Full HD
     */
    @SerializedName("Full HD")
    QUALITY_FULL_HD("Full HD"),

    /**
     * 3D видео
     */
    @SerializedName("3D")
    QUALITY_3D("3D")
}
