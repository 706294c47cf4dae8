/*
 * Payment outcome states that Gson reads from and writes as the lowercase strings in each
 * SerializedName annotation. Serializable lets the values be passed as Java-serialized data.
 */
package ru.rt.video.app.networkdata.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Purchase status
 */
enum class PurchaseStatus : Serializable {
    /** Payment was successful */
    @SerializedName(value = "successful")
    SUCCESSFUL,
    @SerializedName(value = "pending")
    PENDING,
    @SerializedName(value = "processing")
    PROCESSING,

    /** Payment was failed */
    @SerializedName(value = "rejected")
    REJECTED,
    @SerializedName(value = "error")
    ERROR,

    /** Payment waiting status */
    @SerializedName(value = "wait_payment")
    WAIT_PAYMENT
}
