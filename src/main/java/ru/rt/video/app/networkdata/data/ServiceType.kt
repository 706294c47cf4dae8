/*
 * Kinds of service, matched by Gson against uppercase JSON names.
 */
package ru.rt.video.app.networkdata.data

import com.google.gson.annotations.SerializedName

enum class ServiceType {
    @SerializedName("CHANNELPACKAGE")
    CHANNELPACKAGE,

    @SerializedName("VODABONEMENT")
    VODABONEMENT,

    @SerializedName("KARAOKEABONEMENT")
    KARAOKEABONEMENT,

    /**
     * The JSON name "BUNDLE" is read into and written from COMPLEXPACKAGE.
     */
    @SerializedName("BUNDLE")
    COMPLEXPACKAGE,

    @SerializedName("RTUGCQUOTA")
    RTUGCQUOTA,
}
