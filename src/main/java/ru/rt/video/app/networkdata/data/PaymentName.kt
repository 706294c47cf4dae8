/*
 * Lists the payment kinds, and each SerializedName gives the Gson string that maps to its
 * constant.
 */
package ru.rt.video.app.networkdata.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class PaymentName : Serializable {
    @SerializedName("any_card") ANY_CARD,
    @SerializedName("linked_card") LINKED_CARD,
    @SerializedName("recurrent_linked_card") RECURRENT_LINKED_CARD,
    @SerializedName("account_credit") ACCOUNT_CREDIT,
    /**
     * The JSON value account_prepaid maps to PREPAID, whose name does not match it.
     */
    @SerializedName("account_prepaid") PREPAID,
    @SerializedName("external") EXTERNAL
}
