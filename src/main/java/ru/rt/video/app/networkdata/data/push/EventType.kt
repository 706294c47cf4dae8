/*
 * Lists the kinds of push events. Gson maps each lowercase JSON name, such as "payment_details",
 * to its constant.
 */
package ru.rt.video.app.networkdata.data.push

import com.google.gson.annotations.SerializedName

import java.io.Serializable

enum class EventType : Serializable {
    @SerializedName("display") DISPLAY,
    @SerializedName("payment_details") PAYMENT_DETAILS,
    @SerializedName("account_status") ACCOUNT_STATUS,
    @SerializedName("search") SEARCH,
    @SerializedName("target") TARGET,
}
