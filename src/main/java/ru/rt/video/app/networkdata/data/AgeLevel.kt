/*
 * Pairs an age level's id and name with its numeric age, read from age_value.
 */
package ru.rt.video.app.networkdata.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AgeLevel(
    val id: Int,
    val name: String,
    @SerializedName(value = "age_value")
    val age: Int
) : Serializable {
    /**
     * Named age values from 0 to 18.
     */
    companion object {
        const val AGE_0 = 0
        const val AGE_4 = 4
        const val AGE_6 = 6
        const val AGE_12 = 12
        const val AGE_16 = 16
        const val AGE_18 = 18
    }
}
