/*
 * Purchase actions, read and written by Gson as subscribe, cancel_request and unsubscribe.
 */
package ru.rt.video.app.networkdata.data

import com.google.gson.annotations.SerializedName

enum class PurchaseAction {
    @SerializedName("subscribe")
    SUBSCRIBE,

    @SerializedName("cancel_request")
    CANCEL_REQUEST,

    @SerializedName("unsubscribe")
    UNSUBSCRIBE
}
