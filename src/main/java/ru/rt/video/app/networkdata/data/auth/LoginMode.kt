/*
 * Lists the login modes, which Gson maps to and from lowercase JSON names.
 */
package ru.rt.video.app.networkdata.data.auth

import com.google.gson.annotations.SerializedName

enum class LoginMode {
    @SerializedName("authorize")
    AUTHORIZE,

    @SerializedName("register")
    REGISTER,

    @SerializedName("denied")
    DENIED,

    @SerializedName("add")
    ADD,

    @SerializedName("merge")
    MERGE,

    @SerializedName("change")
    CHANGE;

    /**
     * Lowercases the constant name, so MERGE gives merge, the same string as its JSON name.
     */
    override fun toString(): String = super.toString().toLowerCase()
}
