package ru.rt.video.app.networkdata.data

import java.io.Serializable

data class PurchaseOption(
    val amount: Int,
    val androidId: String,
    val assetId: Int?,
    val assetType: Int?,
    val contentId: Int?,
    val contentName: String,
    val contentType: ContentType?,
    val currency: String,
    val externalId: String?,
    val icon: String,
    val id: Int,
    val isPurchased: Boolean,
    val mediaItemType: MediaItemType?,
    val parentId: Int?,
    val period: Int,
    val portalId: String?,
    val priceDesc: String?,
    val purchaseInfo: PurchaseInfo,
    val qualities: List<VodQuality>?,
    val serviceConsist: String?,
    val serviceId: Int?,
    val serviceName: String?,
    val usageModel: UsageModel?,
    val action: PurchaseAction?
) : Serializable {

    /**
     * Only an exact, case-sensitive "RUB" gets the ruble sign. Every other currency code shows
     * "$".
     */
    val currencySign: String
        get() = if (currency == "RUB") "₽" else "$"

    /**
     * Integer division drops the remainder: amount 12950 gives "129₽", not 129.50.
     */
    val formattedWithCurrency: String
        get() = amount.div(100).toString() + currencySign

    /**
     * Truncated the same way: 12999 gives 129.
     */
    val formattedAmount: Int
        get() = amount / 100

    /**
     * The fallback applies only when textAmount is null.
     */
    val textAmount: String
        get() = purchaseInfo.textAmount ?: formattedWithCurrency

    companion object {
        private const val serialVersionUID = 1

        /**
         * This is a placeholder: the amount and ids are zero, the strings are empty, and
         * qualities, usageModel and action are null. Only the four parameters vary.
         */
        fun generateFakePurchaseOption(
            contentId: Int = 0,
            cType: ContentType? = null,
            serviceId: Int = 0,
            mediaItemType: MediaItemType? = null,
        ): PurchaseOption {
            return PurchaseOption(
                amount = 0,
                androidId = "",
                assetId = 0,
                assetType = 0,
                externalId = "",
                contentId = contentId,
                contentName = "",
                contentType = cType,
                currency = "",
                icon = "",
                id = 0,
                isPurchased = false,
                mediaItemType = mediaItemType,
                parentId = 0,
                period = 0,
                portalId = "",
                priceDesc = "",
                purchaseInfo = PurchaseInfo("", "", "", "", "", "", ""),
                qualities = null,
                serviceConsist = "",
                serviceId = serviceId,
                serviceName = "",
                usageModel = null,
                action = null
            )
        }
    }
}
