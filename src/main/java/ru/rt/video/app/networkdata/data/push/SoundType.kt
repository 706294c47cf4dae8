/*
 * Lists push sound kinds; Gson maps the JSON value "default" to DEFAULT.
 */
package ru.rt.video.app.networkdata.data.push

import com.google.gson.annotations.SerializedName

import java.io.Serializable

enum class SoundType : Serializable {

    @SerializedName("default")
    DEFAULT

}
