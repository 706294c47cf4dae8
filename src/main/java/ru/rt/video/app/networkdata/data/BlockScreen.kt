package ru.rt.video.app.networkdata.data

import com.google.gson.annotations.SerializedName

data class BlockScreen(
    val icon: String?,
    val message: String?,
    @SerializedName("submessage")
    val subMessage: String?
)
