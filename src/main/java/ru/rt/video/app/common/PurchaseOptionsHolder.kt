/*
 * Keeps a mutable in-memory list of purchase options in which two entries are the same when their
 * androidId matches and either their contentId or their serviceId matches. Add-or-update replaces
 * the first such entry in place or appends the option, remove deletes every such entry, and the
 * check reports whether any exists.
 */
package ru.rt.video.app.common

import ru.rt.video.app.networkdata.data.PurchaseOption

class PurchaseOptionsHolder() {

    val purchaseOptions = arrayListOf<PurchaseOption>()

    fun addOrUpdatePurchaseOption(purchaseOption: PurchaseOption) {
        // Only the stored entry's ids are tested with isValid, so a stored contentId of 0 or null
        // never matches by content and matching falls back to serviceId.
        val currentOptionIndex = purchaseOptions.indexOfFirst {
            it.androidId == purchaseOption.androidId
                    && ((it.contentId.isValid() && it.contentId == purchaseOption.contentId)
                    || (it.serviceId.isValid() && it.serviceId == purchaseOption.serviceId))
        }
        // An index of -1 means no entry matched, so the option is appended.
        if (currentOptionIndex != -1) {
            // Update current product
            purchaseOptions[currentOptionIndex] = purchaseOption
        } else {
            // Add product
            purchaseOptions.add(purchaseOption)
        }
    }

    fun removePurchaseOption(purchaseOption: PurchaseOption) {
        purchaseOptions.removeAll {
            it.androidId == purchaseOption.androidId
                    && ((it.contentId.isValid() && it.contentId == purchaseOption.contentId)
                    || (it.serviceId.isValid() && it.serviceId == purchaseOption.serviceId))
        }
    }

    fun hasPurchaseOption(option: PurchaseOption?): Boolean {
        option ?: return false
        return purchaseOptions.any {
            it.androidId == option.androidId
                    && ((it.contentId.isValid() && it.contentId == option.contentId)
                    || (it.serviceId.isValid() && it.serviceId == option.serviceId))
        }
    }
}

/** An id is set when it is present and positive; 0 stands for no id. */
private fun Int?.isValid(): Boolean = this != null && this > 0
