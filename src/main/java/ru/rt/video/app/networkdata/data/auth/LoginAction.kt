/*
 * Lists the login actions, which Gson maps to and from the lowercase names given in
 * SerializedName.
 */
package ru.rt.video.app.networkdata.data.auth

import com.google.gson.annotations.SerializedName

enum class LoginAction {
    @SerializedName("auth")
    AUTH,

    @SerializedName("add_email")
    ADD_EMAIL,

    @SerializedName("add_phone")
    ADD_PHONE,

    @SerializedName("add_login")
    ADD_LOGIN,

    @SerializedName("change_email")
    CHANGE_EMAIL,

    @SerializedName("change_phone")
    CHANGE_PHONE;

    /**
     * Lowercases the constant name, so ADD_EMAIL prints as add_email, the same string as its JSON
     * name.
     */
    override fun toString(): String = super.toString().toLowerCase()
}
