/*
 * A serializable channel record. isBlocked is worked out from usageModel each time it is read, and
 * getFirstTheme matches the channel's theme ids against a list that the caller supplies.
 */
package ru.rt.video.app.networkdata.data

import java.io.Serializable

/**
 * A TV channel. A channel without a usage model is not bought, so it is blocked.
 */
data class Channel(
    val id: Int,
    val name: String,
    val number: Int,
    val logo: String,
    val fullLogo: String,
    val background: String?,
    val posterBgColor: String? = null,
    var isFavorite: Boolean,
    val isOttDvr: Boolean,
    val themes: List<Int>,
    val sources: List<String>,
    val purchaseOptions: ArrayList<PurchaseOption>?,
    val usageModel: UsageModel?,
    val channelPreviewDuration: ChannelPreviewDuration? = null,
    val description: String? = null
) : Serializable {

    val isBlocked: Boolean
        get() = !hasPurchasedSources()

    /**
     * Only the presence of usageModel counts; sources and purchaseOptions are not looked at.
     */
    fun hasPurchasedSources() = usageModel != null

    /**
     * The first of the given themes that this channel belongs to.
     */
    fun getFirstTheme(themes: List<ChannelTheme>?): ChannelTheme? = themes?.firstOrNull { it.id in this.themes }

    companion object {
        /**
         * A fixed value, so serialized Channel objects still read back after compatible changes to
         * the class.
         */
        private const val serialVersionUID = 1L
        /**
         * Zero-pads to three digits: number 7 becomes "007", while 1234 keeps all four digits.
         */
        const val CHANNEL_NUMBER_FORMAT = "%03d"
    }
}
