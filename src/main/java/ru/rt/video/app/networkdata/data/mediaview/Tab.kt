/*
 * One tab of a tabbed block, read with Gson, whose item list may be absent from the data.
 */
package ru.rt.video.app.networkdata.data.mediaview

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Tab(
    val activeName: String,
    val inactiveName: String,
    val isDefault: Boolean,
    val labels: List<String>,
    @SerializedName(value = "items")
    val unsafeItems: List<MediaBlockBaseItem<*>>?,
    val target: Target<*>?
) : Serializable {

    /**
     * Gives an empty list when unsafeItems is null.
     */
    fun getItems() = unsafeItems ?: listOf()
}
