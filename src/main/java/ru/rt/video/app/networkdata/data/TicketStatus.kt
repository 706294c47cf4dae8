/*
 * Ticket states; each @SerializedName gives the lowercase string Gson reads and writes for that
 * constant, so renaming a constant keeps its wire value.
 */
package ru.rt.video.app.networkdata.data

import com.google.gson.annotations.SerializedName

enum class TicketStatus {
    @SerializedName("successful")
    SUCCESSFUL,

    @SerializedName("rejected")
    REJECTED,

    @SerializedName("error")
    ERROR,

    @SerializedName("wait_payment")
    WAIT_PAYMENT,

    @SerializedName("processing")
    PROCESSING,

    @SerializedName("new")
    NEW,

    @SerializedName("undefined")
    UNDEFINED
}
