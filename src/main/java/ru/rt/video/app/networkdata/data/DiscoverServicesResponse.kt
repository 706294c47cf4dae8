/*
 * Gson-mapped response that holds the API, image and spy server URLs under snake_case JSON keys.
 * It is serializable with a fixed version.
 */
package ru.rt.video.app.networkdata.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DiscoverServicesResponse(
    @SerializedName("api_url") val apiServerUrl: String,
    @SerializedName("img_url") val imgServerUrl: String,
    @SerializedName("spy_url") private val spyServerUrlField: String
) : Serializable {

    // Returns a fixed value rather than the stored URL.
    val spyServerUrl: String
        get() = "="

    /**
     * Prints the stored spy URL field, not the value of the spyServerUrl getter.
     */
    override fun toString(): String =
        "DiscoverServicesResponse(apiServerUrl=$apiServerUrl, imgServerUrl=$imgServerUrl, spyServerUrl=$spyServerUrlField)"

    companion object {
        private const val serialVersionUID = 1
    }
}
