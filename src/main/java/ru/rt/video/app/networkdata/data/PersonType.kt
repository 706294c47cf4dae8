/*
 * Person roles, mapped by Gson from the strings director and actor.
 */
package ru.rt.video.app.networkdata.data

import com.google.gson.annotations.SerializedName

enum class PersonType {
    @SerializedName("director")
    DIRECTOR,
    @SerializedName("actor")
    ACTOR
}
