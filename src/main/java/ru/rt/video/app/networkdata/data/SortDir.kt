/*
 * Sort direction. Gson and toString both give lowercase "asc" or "desc", so the JSON and query
 * values match.
 */
package ru.rt.video.app.networkdata.data

import com.google.gson.annotations.SerializedName

/**
 * toString() gives the wire name that the sort_dir query sends.
 */
enum class SortDir {
    @SerializedName("asc")
    ASC,

    @SerializedName("desc")
    DESC;

    override fun toString(): String = super.toString().toLowerCase()
}
