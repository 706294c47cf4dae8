/*
 * Names the two layouts of a media block, list and block, as they appear in JSON.
 */
package ru.rt.video.app.networkdata.data.mediaview

import com.google.gson.annotations.SerializedName

enum class DisplayType {
    @SerializedName("list")
    LIST,

    @SerializedName("block")
    BLOCK
}
