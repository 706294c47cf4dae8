package ru.rt.video.app.networkdata.data

/**
 * A null list is never watchable, and a free option counts even when it is not purchased.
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

val ArrayList<PurchaseOption>?.isUpgradeAvailable: Boolean
    get() {
        return this?.run {
            if (isAvailableToWatch()) {
                when (val upgradeType = getUpgradeType()) {
                    UpgradeType.AVAILABLE, UpgradeType.NOT_AVAILABLE -> upgradeType == UpgradeType.AVAILABLE
                    // With no non-service option, an unbought service option still counts as an
                    // upgrade.
                    UpgradeType.NOT_FOUND -> getDefaultType() == UpgradeType.AVAILABLE
                }
            } else false
        } ?: false
    }

fun ArrayList<PurchaseOption>?.withoutBoughtContent(): ArrayList<PurchaseOption> = this
    ?.filter { option -> !option.isPurchased }
    ?.let { ArrayList(it) }
    ?: ArrayList()

/**
 * Only the highest-amount non-service option decides. If it is unbought, an upgrade is open; if it
 * is bought, there is none; with no such option the result is NOT_FOUND.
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

private fun ArrayList<PurchaseOption>.getDefaultType(): UpgradeType = find { it.usageModel == UsageModel.SERVICE && !it.isPurchased }
    ?.run { UpgradeType.AVAILABLE }
    ?: UpgradeType.NOT_FOUND
