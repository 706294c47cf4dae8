/*
 * Lists the SMS actions; Gson uses the annotated strings, while toString gives the constant name
 * in lowercase.
 */
package ru.rt.video.app.networkdata.data

import com.google.gson.annotations.SerializedName
import java.util.Locale

enum class SendSmsAction {
    @SerializedName("auth")
    AUTH,
    @SerializedName("register")
    REGISTER,
    @SerializedName("add_phone")
    ADD_PHONE,
    @SerializedName("change_phone")
    CHANGE_PHONE,
    @SerializedName("edit_settings")
    EDIT_SETTINGS,
    @SerializedName("reset_pin")
    RESET_PIN;

    /**
     * Lowercases the constant name with the default locale, so RESET_PIN gives reset_pin, the same
     * as its serialized name.
     */
    override fun toString(): String = super.toString().lowercase(Locale.getDefault())
}
