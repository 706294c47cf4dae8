/*
 * Account status enum that Gson fills, mapping JSON "Active" to ACTIVE.
 */
package ru.rt.video.app.networkdata.data.push

import com.google.gson.annotations.SerializedName

import java.io.Serializable

enum class AccountStatus : Serializable {
    @SerializedName("Active") ACTIVE
}
