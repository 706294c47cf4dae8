/*
 * Lists the email actions; Gson reads and writes each one as the snake_case string in its
 * annotation.
 */
package ru.rt.video.app.networkdata.data

import com.google.gson.annotations.SerializedName

enum class SendEmailAction {
    @SerializedName("add_email")
    ADD_EMAIL,
    @SerializedName("change_email")
    CHANGE_EMAIL,
    @SerializedName("reset_password")
    RESET_PASSWORD
}
