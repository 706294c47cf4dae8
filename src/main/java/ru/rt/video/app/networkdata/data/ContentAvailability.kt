package ru.rt.video.app.networkdata.data

/**
 * Whether a content item may be played now. While the purchase is still being checked,
 * purchaseCheckTimeout gives the seconds to wait before asking again.
 */
data class ContentAvailability(
    val isPurchased: Boolean,
    val purchaseCheckTimeout: Int? = null
)
