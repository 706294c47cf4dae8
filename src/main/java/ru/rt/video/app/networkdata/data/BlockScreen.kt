/*
 * Icon and texts for a blocking screen; Gson fills subMessage from the JSON key submessage.
 */
package ru.rt.video.app.networkdata.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BlockScreen(
    val icon: String?,
    val message: String?,
    @SerializedName("submessage")
    val subMessage: String?
) : Serializable
