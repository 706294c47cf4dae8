/*
 * Account states, which Gson maps to and from identical upper-case JSON names.
 */
package ru.rt.video.app.networkdata.data

import com.google.gson.annotations.SerializedName

/**
 * Статусы аккаунта
 */
enum class B2BAccountStatus {
    @SerializedName("ACTIVE")
    ACTIVE,

    @SerializedName("CHECKOUT")
    CHECKOUT
}
