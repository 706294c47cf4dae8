/*
 * Display styles for a push: Gson reads "panel" and "popup" into them.
 */
package ru.rt.video.app.networkdata.data.push

import com.google.gson.annotations.SerializedName

import java.io.Serializable

enum class PushDisplayType : Serializable {
    @SerializedName("panel") PANEL,
    @SerializedName("popup") POPUP
}
