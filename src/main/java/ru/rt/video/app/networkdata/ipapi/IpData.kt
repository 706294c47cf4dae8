/*
 * Holds one IP lookup response mapped from JSON by Gson; the JSON key "as" maps to ass because as
 * is a Kotlin keyword.
 */
package ru.rt.video.app.networkdata.ipapi

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class IpData(
    @SerializedName("as")
    val ass: String,
    val city: String,
    val country: String,
    val countryCode: String,
    val isp: String,
    val lat: Float,
    val lon: Float,
    val org: String,
    val query: String,
    val region: String,
    val regionName: String,
    val status: String,
    val timezone: String,
    val zip: String
) : Serializable {

    /**
     * The check is case-sensitive: only the exact status "success" gives true.
     */
    val isSuccess: Boolean
        get() = status == "success"

}
