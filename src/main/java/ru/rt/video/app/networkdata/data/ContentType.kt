/*
 * Content kinds with two spellings kept equal. @SerializedName gives the name Gson uses in JSON,
 * and wireName gives toString for queries and paths. For example, joinSearchTypes(CHANNEL, EPG)
 * gives "channel,epg".
 */
package ru.rt.video.app.networkdata.data

import com.google.gson.annotations.SerializedName

/**
 * toString() gives the wire name, which queries and paths send.
 */
enum class ContentType(private val wireName: String) {
    @SerializedName("media_item")
    MEDIA_ITEM("media_item"),

    @SerializedName("channel")
    CHANNEL("channel"),

    @SerializedName("epg")
    EPG("epg"),

    @SerializedName("karaoke_item")
    KARAOKE_ITEM("karaoke_item"),

    @SerializedName("service")
    SERVICE("service"),

    /**
     * Both the JSON name and the wire name use PAYMENT_TYPE_REFILL, so they stay equal.
     */
    @SerializedName(PAYMENT_TYPE_REFILL)
    REFILL_ACCOUNT(PAYMENT_TYPE_REFILL);

    override fun toString(): String = wireName
}

/**
 * The content_types query: wire names joined by commas.
 */
fun joinSearchTypes(vararg contentTypes: ContentType): String = contentTypes.joinToString(",")
