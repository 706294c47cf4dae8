/*
 * Serializable kinds of service dictionary items, which Gson maps to and from snake_case JSON
 * names.
 */
package ru.rt.video.app.networkdata.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Locale

enum class ServiceDictionaryTypeOfItem : Serializable {
    @SerializedName("channels_themes")
    CHANNELS_THEMES,

    @SerializedName("films_genres")
    FILMS_GENRES,

    @SerializedName("series_genres")
    SERIES_GENRES,

    @SerializedName("karaoke_genres")
    KARAOKE_GENRES;

    /**
     * Lowercasing the constant name gives the same text as its JSON name, e.g. FILMS_GENRES
     * becomes "films_genres".
     */
    override fun toString(): String {
        return super.toString().lowercase(Locale.getDefault())
    }
}
