/*
 * Profile kinds, each mapped by Gson's SerializedName to its lowercase JSON string.
 */
package ru.rt.video.app.networkdata.data

import com.google.gson.annotations.SerializedName

enum class ProfileType {
    @SerializedName("add")
    ADD,

    @SerializedName("master")
    MASTER,

    @SerializedName("child")
    CHILD,

    @SerializedName("default")
    DEFAULT
}
