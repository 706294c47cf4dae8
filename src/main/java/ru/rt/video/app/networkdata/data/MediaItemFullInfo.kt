/*
 * Holds the full description of one media item as read from JSON through Gson, where
 * SerializedName maps keys that differ from property names, and adds views derived from it. The
 * nullable country list is read through a non-null accessor, and content assets are filtered
 * against the synced clock and ordered by quality. The class can be reduced to the lighter Episode
 * and MediaItem shapes, and it serves as a PurchaseParam by exposing its id, logo, purchase
 * options and name. Equality and hashing are written by hand over the constructor properties, so
 * both must change together.
 */
package ru.rt.video.app.networkdata.data

import com.google.gson.annotations.SerializedName
import ru.rt.video.app.utils.timesync.SyncedTime
import java.io.Serializable
import java.util.Date

/**
 * The countries key is stored in the nullable unsafeCountries, and callers should read it through
 * countries. Only purchaseOptions and isFavorite are mutable.
 */
data class MediaItemFullInfo(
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
    var purchaseOptions: ArrayList<PurchaseOption>?,
    @SerializedName("parent_id")
    val parentIds: List<Int>? = null,
    @SerializedName("grand_parent_id")
    val grandParentIds: List<Int>? = null,
    val shortDescription: String,
    val persons: List<Person>,
    val isErotic: Boolean,
    val assets: AssetContainer,
    val isDownloadPossible: Boolean,
    val startDate: Date,
    val background: String,
    val screenshots: String,
    val genres: List<Genre>,
    var isFavorite: Boolean,
    val isComingSoon: Boolean,
    val mediaPosition: MediaPositionData?,
    val childrenMediaPositions: List<MediaPositionData>?,
    val usageModel: UsageModel?,
    val posterBgColor: String? = null,
    val endDate: Date,
    val hasReminder: Boolean,
    val isChild: Boolean,
    val packages: List<Int>,
    val previewDuration: Int,
    val seasonId: Int?,
    val seriesId: Int?,
    val seriesPosition: SeriesMediaPosition?,
    @SerializedName("rightholder_logo")
    val rightHolderLogo: String?,
    val availableUpTo: Int?
) : Serializable, PurchaseParam {

    companion object {
        /**
         * The separator is appended after every country, including the last one.
         */
        const val COUNTRIES_SEPARATOR = " / "
    }

    val countries: List<String>
        get() = unsafeCountries ?: emptyList()

    /**
     * For ["RU", "US"] this returns "RU / US / ". A null or empty list gives an empty string.
     */
    val countriesString: String
        get() {
            if (countries.isEmpty()) return ""
            val result = StringBuilder()
            for (item in countries) {
                result.append(item)
                result.append(COUNTRIES_SEPARATOR)
            }
            return result.toString()
        }

    /**
     * The conversion to Long happens before multiplying, so large durations do not overflow Int.
     * For example, 3,000,000 times 1000 is beyond the Int range but fits in a Long.
     */
    val durationInMilliseconds: Long
        get() = duration.toLong() * 1000

    val availableContentAssets: List<Asset>
        get() {
            // The current time comes from SyncedTime rather than the device clock. It is read
            // again, and a new list is built, on every access.
            val date = Date(SyncedTime.syncedTimeMillis)
            // A null contentAssets yields an empty list. Otherwise only assets that are valid at
            // the synced date are kept, with the highest quality first, so index 0 is the best
            // playable asset.
            return assets.contentAssets?.asSequence()
                ?.filter { it.validUntil(date) }?.toList()?.sortedByDescending { it.quality }
                ?: emptyList()
        }

    /**
     * Returns the first preview asset that passes isValid() in list order. It is null when
     * previewAssets is null or no asset passes.
     */
    val firstAvailablePreviewAsset: Asset?
        get() = assets.previewAssets?.firstOrNull { it.isValid() }

    /**
     * The PurchaseParam content id is the media item's own id.
     */
    override fun contentId(): Int = id

    /**
     * Возвращает эпизод сериала из MediaItemFullInfo.
     */
    fun createEpisode(): Episode =
        Episode(
            id = id,
            name = name,
            type = type,
            duration = duration,
            orderNumber = orderNumber,
            unsafeCountries = unsafeCountries,
            ageLevel = ageLevel,
            year = year,
            logo = logo,
            ratings = ratings,
            childrenAmount = childrenAmount,
            screenshots = screenshots,
            mediaPosition = mediaPosition,
            usageModel = usageModel,
            purchaseOptions = purchaseOptions,
            posterBgColor = posterBgColor,
            seasonId = seasonId,
            seriesId = seriesId,
            isFavorite = isFavorite,
            isComingSoon = isComingSoon
        )

    /**
     * Возвращает сокращенную информацио о медиаконтенте.
     */
    fun createMediaItem(): MediaItem =
        MediaItem(
            id,
            name,
            type,
            duration,
            orderNumber,
            countries,
            ageLevel,
            year,
            logo,
            screenshots,
            ratings,
            childrenAmount,
            purchaseOptions,
            usageModel,
            posterBgColor,
            mediaPosition,
            isFavorite,
            seriesId
        )

    /**
     * Compares the same properties, in the same order, that hashCode mixes in. A property added to
     * the constructor must be added to both methods, or equal objects could hash differently.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaItemFullInfo) return false

        return (
            id == other.id &&
                name == other.name &&
                type == other.type &&
                duration == other.duration &&
                orderNumber == other.orderNumber &&
                unsafeCountries == other.unsafeCountries &&
                ageLevel == other.ageLevel &&
                year == other.year &&
                logo == other.logo &&
                ratings == other.ratings &&
                childrenAmount == other.childrenAmount &&
                purchaseOptions == other.purchaseOptions &&
                parentIds == other.parentIds &&
                grandParentIds == other.grandParentIds &&
                shortDescription == other.shortDescription &&
                persons == other.persons &&
                isErotic == other.isErotic &&
                assets == other.assets &&
                isDownloadPossible == other.isDownloadPossible &&
                startDate == other.startDate &&
                background == other.background &&
                screenshots == other.screenshots &&
                genres == other.genres &&
                isFavorite == other.isFavorite &&
                isComingSoon == other.isComingSoon &&
                mediaPosition == other.mediaPosition &&
                childrenMediaPositions == other.childrenMediaPositions &&
                usageModel == other.usageModel &&
                posterBgColor == other.posterBgColor &&
                endDate == other.endDate &&
                hasReminder == other.hasReminder &&
                isChild == other.isChild &&
                packages == other.packages &&
                previewDuration == other.previewDuration &&
                seasonId == other.seasonId &&
                seriesId == other.seriesId &&
                seriesPosition == other.seriesPosition &&
                rightHolderLogo == other.rightHolderLogo &&
                availableUpTo == other.availableUpTo
            )
    }

    /**
     * True only when parentIds is neither null nor empty.
     */
    fun hasParentId(): Boolean {
        return parentIds.isNullOrEmpty().not()
    }

    /**
     * Uses the usual multiply-by-31 scheme. A null property contributes 0, a Boolean contributes 1
     * or 0, and an Int is added directly. Because isFavorite and purchaseOptions are var, changing
     * either one changes the hash, so an instance stored in a hash-based collection should not be
     * mutated.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + duration
        result = 31 * result + orderNumber
        result = 31 * result + (unsafeCountries?.hashCode() ?: 0)
        result = 31 * result + ageLevel.hashCode()
        result = 31 * result + year.hashCode()
        result = 31 * result + logo.hashCode()
        result = 31 * result + ratings.hashCode()
        result = 31 * result + childrenAmount
        result = 31 * result + (purchaseOptions?.hashCode() ?: 0)
        result = 31 * result + (parentIds?.hashCode() ?: 0)
        result = 31 * result + (grandParentIds?.hashCode() ?: 0)
        result = 31 * result + shortDescription.hashCode()
        result = 31 * result + persons.hashCode()
        result = 31 * result + (if (isErotic) 1 else 0)
        result = 31 * result + assets.hashCode()
        result = 31 * result + (if (isDownloadPossible) 1 else 0)
        result = 31 * result + startDate.hashCode()
        result = 31 * result + background.hashCode()
        result = 31 * result + screenshots.hashCode()
        result = 31 * result + genres.hashCode()
        result = 31 * result + (if (isFavorite) 1 else 0)
        result = 31 * result + (if (isComingSoon) 1 else 0)
        result = 31 * result + (mediaPosition?.hashCode() ?: 0)
        result = 31 * result + (childrenMediaPositions?.hashCode() ?: 0)
        result = 31 * result + (usageModel?.hashCode() ?: 0)
        result = 31 * result + (posterBgColor?.hashCode() ?: 0)
        result = 31 * result + endDate.hashCode()
        result = 31 * result + (if (hasReminder) 1 else 0)
        result = 31 * result + (if (isChild) 1 else 0)
        result = 31 * result + packages.hashCode()
        result = 31 * result + previewDuration
        result = 31 * result + (seasonId?.hashCode() ?: 0)
        result = 31 * result + (seriesId?.hashCode() ?: 0)
        result = 31 * result + (seriesPosition?.hashCode() ?: 0)
        result = 31 * result + (rightHolderLogo?.hashCode() ?: 0)
        result = 31 * result + (availableUpTo?.hashCode() ?: 0)
        return result
    }

    /**
     * For purchases, the background image is the logo, not the background property.
     */
    override fun imageBackground(): String = logo

    /**
     * True for an EPISODE-type item that lists at least one parent id.
     */
    fun isEpisodeAndHasParentId(): Boolean = type == MediaItemType.EPISODE && hasParentId()

    /**
     * The item is watchable when it has any usage model. Otherwise the result comes from the
     * isAvailableToWatch extension on the purchase options, which is called even when that list is
     * null.
     */
    fun isAvailableToWatch(): Boolean = usageModel != null || purchaseOptions.isAvailableToWatch()

    /**
     * Returns the property itself, so changes made through the mutable purchaseOptions are visible
     * here.
     */
    override fun purchaseOptions(): ArrayList<PurchaseOption>? = purchaseOptions

    /**
     * The purchase title is the item name.
     */
    override fun title(): String = name
}
