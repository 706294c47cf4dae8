/*
 * Lists the kinds of media blocks, which Gson reads from the JSON names in SerializedName.
 */
package ru.rt.video.app.networkdata.data.mediaview

import com.google.gson.annotations.SerializedName

enum class MediaBlockType {
    @SerializedName("promo")
    PROMO,

    @SerializedName("static")
    STATIC,

    @SerializedName("content")
    CONTENT,

    @SerializedName("tabs")
    TABS,

    @SerializedName("service")
    SERVICE,

    @SerializedName("carousel")
    CAROUSEL,

    @SerializedName("epg_block")
    EPG_BLOCK,

    @SerializedName("channels")
    CHANNELS,

    /**
     * In JSON this constant is sent as simple_matrosov_block, so its Kotlin name and its
     * serialized name are not the same.
     */
    @SerializedName("simple_matrosov_block")
    MATROSOV_REGULAR,

    @SerializedName("matrosov_vip")
    MATROSOV_VIP
}
