/*
 * Lists the sign-in methods, which Gson maps to and from the lowercase names in JSON.
 */
package ru.rt.video.app.networkdata.data

import com.google.gson.annotations.SerializedName

/**
 * Варианты авторизаций
 */
enum class AuthMode {
    @SerializedName("anonymous")
    ANONYMOUS,

    @SerializedName("password")
    PASSWORD,

    @SerializedName("sms")
    SMS,

    @SerializedName("activation_code")
    ACTIVATION_CODE
}
