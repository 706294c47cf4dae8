/*
 * Serializable media model whose nullable JSON field is read through a safe accessor. The
 * countries getter turns a null unsafeCountries into an empty list, generateFake builds a
 * zero-valued placeholder, and two helpers derive watch availability and viewed state.
 */
package ru.rt.video.app.networkdata.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MediaItem(
    val id: Int,
    val name: String,
    val type: MediaItemType,
    val duration: Int,
    val orderNumber: Int,

    @SerializedName("countries")
    val unsafeCountries: List<String>?,

    val ageLevel: AgeLevel,
    val year: String,
    val logo: String,
    val screenshots: String?,
    val ratings: Ratings,
    val childrenAmount: Int,
    val purchaseOptions: ArrayList<PurchaseOption>?,
    val usageModel: UsageModel?,
    val posterBgColor: String? = null,
    val mediaPosition: MediaPositionData?,
    val isFavorite: Boolean,
    val seriesId: Int?
) : Serializable {

    val countries: List<String>
        get() = unsafeCountries ?: emptyList()

    companion object {
        private const val serialVersionUID = 1L
        // Placeholder item with zero numbers, empty strings, and null usageModel, purchaseOptions
        // and mediaPosition, so isViewed returns false.
        fun generateFake(): MediaItem {
            return MediaItem(
                id = 0,
                name = "",
                type = MediaItemType.FILM,
                duration = 0,
                orderNumber = 0,
                unsafeCountries = ArrayList(),
                ageLevel = AgeLevel(0, "", 0),
                year = "",
                logo = "",
                screenshots = "",
                ratings = Ratings(0f, 0f, 0f, 0f),
                childrenAmount = 0,
                purchaseOptions = null,
                usageModel = null,
                mediaPosition = null,
                isFavorite = false,
                seriesId = 0
            )
        }
    }

    /**
     * Watchable whenever a usage model exists; otherwise the isAvailableToWatch extension on the
     * nullable purchase list decides.
     */
    fun isAvailableToWatch() = usageModel != null || purchaseOptions.isAvailableToWatch()

    /**
     * The smart cast on the val makes isViewed readable after the check; a null position counts as
     * not viewed.
     */
    fun isViewed() = mediaPosition != null && mediaPosition.isViewed
}
