/*
 * Models one way to buy or rent content, with price display helpers and list extensions that
 * decide whether content is watchable and whether an upgrade is open. Content is watchable if any
 * option is free, or any purchased option uses EST, SERVICE or TVOD. The upgrade check runs only
 * on watchable lists: it judges by the costliest non-service option, and looks at service options
 * only when no other kind exists.
 */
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
     * Any currency code other than RUB shows the dollar sign.
     */
    val currencySign: String
        get() = if (currency == "RUB") "₽" else "$"

    /**
     * Integer division drops the remainder, so an amount of 19950 with RUB renders as "199₽".
     */
    val formattedWithCurrency: String
        get() = amount.div(100).toString() + currencySign

    val formattedAmount: Int
        get() = amount / 100

    /**
     * Prefers the text from purchaseInfo and falls back to the computed price only when that is
     * null.
     */
    val textAmount: String
        get() = purchaseInfo.textAmount ?: formattedWithCurrency

    /**
     * A purchase of a service (a package of content) rather than of one item. The options made
     * from a purchase push carry only the serviceId, so it is the sign.
     */
    fun isCollection(): Boolean = serviceId != null && serviceId != 0

    companion object {
        private const val serialVersionUID = 1

        /**
         * The id argument fills contentId while the option's own id stays 0; every other field
         * gets a zero, empty or null value.
         */
        fun generateFakePurchaseOption(
            id: Int = 0,
            contentType: ContentType? = null,
            serviceId: Int = 0,
            mediaItemType: MediaItemType? = null,
        ): PurchaseOption {
            return PurchaseOption(
                amount = 0,
                androidId = "",
                assetId = 0,
                assetType = 0,
                externalId = "",
                contentId = id,
                contentName = "",
                contentType = contentType,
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

/**
 * The purchase options of one item, as screens pass them around.
 */
typealias PurchaseOptions = ArrayList<PurchaseOption>

/**
 * A null list is never watchable.
 */
fun ArrayList<PurchaseOption>?.isAvailableToWatch(): Boolean {
    return this?.run {
        isPurchased() || isPurchasedInService() || isRented() || isFree()
    } ?: false
}

fun ArrayList<PurchaseOption>.isFree() = any { it.usageModel == UsageModel.FREE }

fun ArrayList<PurchaseOption>.isPurchased() = any { it.isPurchased && it.usageModel == UsageModel.EST }

fun ArrayList<PurchaseOption>.isPurchasedInService() = any { it.isPurchased && it.usageModel == UsageModel.SERVICE }

fun ArrayList<PurchaseOption>.isRented() = any { it.isPurchased && it.usageModel == UsageModel.TVOD }

/**
 * Example: a purchased TVOD option at 100 and an unpurchased EST option at 300 give true, because
 * the 300 option is the costliest non-service one and is not yet bought. Lists that are not
 * watchable give false.
 */
val ArrayList<PurchaseOption>?.isUpgradeAvailable: Boolean
    get() {
        return this?.run {
            if (isAvailableToWatch()) {
                when (val upgradeType = getUpgradeType()) {
                    UpgradeType.AVAILABLE, UpgradeType.NOT_AVAILABLE -> upgradeType == UpgradeType.AVAILABLE
                    UpgradeType.NOT_FOUND -> getDefaultType() == UpgradeType.AVAILABLE
                }
            } else false
        } ?: false
    }

/**
 * Returns a new list, which is empty for null input.
 */
fun ArrayList<PurchaseOption>?.withoutBoughtContent(): ArrayList<PurchaseOption> = this
    ?.filter { option -> !option.isPurchased }
    ?.let { ArrayList(it) }
    ?: ArrayList()

/**
 * sortedByDescending is stable, so among equal amounts the earliest option in the list decides.
 */
private fun ArrayList<PurchaseOption>.getUpgradeType(): UpgradeType = filterNot { it.usageModel == UsageModel.SERVICE }
    .sortedByDescending { it.amount }
    .firstOrNull()
    ?.let {
        when (it.isPurchased) {
            false -> UpgradeType.AVAILABLE
            true -> UpgradeType.NOT_AVAILABLE
        }
    }
    ?: UpgradeType.NOT_FOUND

/**
 * Reached only when no non-service option exists, so any unpurchased service option makes an
 * upgrade available.
 */
private fun ArrayList<PurchaseOption>.getDefaultType(): UpgradeType = find { it.usageModel == UsageModel.SERVICE && !it.isPurchased }
    ?.run { UpgradeType.AVAILABLE }
    ?: UpgradeType.NOT_FOUND
