/*
 * Describes a season that can be saved with Java serialization and acts as a PurchaseParam. It
 * maps id, logo, purchase options and name onto that interface's methods. The JSON "countries"
 * field is read into the nullable unsafeCountries, and countries exposes it as a list that is
 * never null.
 */
package ru.rt.video.app.networkdata.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Data class that represents Season model
 */
data class Season(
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

        val ratings: Ratings,

        val childrenAmount: Int,

        val purchaseOptions: ArrayList<PurchaseOption>?,

        val posterBgColor: String? = null,

        val isFavorite: Boolean,

        val seriesId: Int?,

        val screenshots: String
) : Serializable, PurchaseParam {

    /**
     * Falls back to an empty list when countries was absent or null, so callers need no null
     * check.
     */
    val countries: List<String>
        get() = unsafeCountries ?: emptyList()

    override fun contentId(): Int {
        return id
    }

    /**
     * The season logo also serves as the purchase background image.
     */
    override fun imageBackground(): String {
        return logo
    }

    /**
     * Passes the stored options through unchanged, so this is null when the season has none.
     */
    override fun purchaseOptions(): ArrayList<PurchaseOption>? {
        return purchaseOptions
    }

    override fun title(): String {
        return name
    }
}
