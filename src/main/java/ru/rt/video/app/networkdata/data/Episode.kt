/*
 * Describes one episode as a java.io.Serializable data class, with members that derive
 * availability, viewed state and a non-null country list from nullable fields. A companion factory
 * builds a placeholder episode. Gson fills unsafeCountries from the JSON key "countries", and
 * callers read it through countries. mediaPosition is the only var, so it can be replaced after
 * parsing.
 */
package ru.rt.video.app.networkdata.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Episode(
    val id: Int,
    val name: String,
    val type: MediaItemType,

    val duration: Int,
    val orderNumber: Int,
    @SerializedName("countries") val unsafeCountries: List<String>?,
    val ageLevel: AgeLevel,
    val year: String,
    val logo: String,

    val ratings: Ratings,
    val childrenAmount: Int,
    val screenshots: String,
    var mediaPosition: MediaPositionData? = null,
    val usageModel: UsageModel?,
    val purchaseOptions: ArrayList<PurchaseOption>?,
    val posterBgColor: String? = null,
    val seasonId: Int? = null,
    val seriesId: Int? = null,
    val isFavorite: Boolean,
    val isComingSoon: Boolean,
) : Serializable {

    /**
     * A present usage model is enough. Otherwise the purchaseOptions extension decides, and it is
     * called even when the list is null.
     */
    fun isAvailableToWatch(): Boolean =
        usageModel != null || purchaseOptions.isAvailableToWatch()

    /**
     * A missing media position counts as not viewed.
     */
    fun isViewed(): Boolean = mediaPosition?.isViewed ?: false

    /**
     * An absent or null "countries" value becomes an empty list.
     */
    val countries: List<String>
        get() = unsafeCountries ?: emptyList()

    companion object {
        // Fills every field with id -1, empty strings, zeros or nulls, type EPISODE and both flags
        // false. The result never counts as viewed.
        fun generateFakeEpisode(): Episode {
            return Episode(
                id = -1,
                name = "",
                type = MediaItemType.EPISODE,
                duration = 0,
                orderNumber = 0,
                unsafeCountries = null,
                ageLevel = AgeLevel(0, "", 0),
                year = "",
                logo = "",
                ratings = Ratings(0.0f, 0.0f, 0.0f, 0.0f),
                childrenAmount = 0,
                screenshots = "",
                mediaPosition = null,
                usageModel = null,
                purchaseOptions = null,
                posterBgColor = null,
                seasonId = null,
                seriesId = null,
                isFavorite = false,
                isComingSoon = false
            )
        }
    }
}
