/*
 * Handles a purchase-option event for the open media item. When the purchase concerns one of its
 * seasons, one of its services or the item itself, it applies the option to the cached item data,
 * clears the view's playback progress and reloads the item. Nothing is applied when no item data
 * or no purchase options are loaded.
 */
package com.tordaria.zabava.v4.ui.vod.presenter

import com.tordaria.zabava.utils.applyPurchaseOption
import io.reactivex.functions.Consumer
import ru.rt.video.app.networkdata.data.PurchaseOption
import timber.log.Timber

class ContentPurchasedConsumer(private val presenter: MediaItemPresenter) : Consumer<Any?> {
    override fun accept(o: Any?) {
        val option = o as PurchaseOption
        val presenter = this.presenter
        val data = presenter.mediaItemData
        if (data != null) {
            val mediaItemFullInfo = data.mediaItemFullInfo
            val purchaseOptions = mediaItemFullInfo.purchaseOptions ?: return
            val season = data.seasons?.items?.firstOrNull { it.id == option.contentId }
            // Only react to purchases of one of this item's seasons, services or the item itself
            var isRelated = true
            if (season == null) {
                val matchingOption = purchaseOptions.firstOrNull { it.serviceId == option.serviceId }
                if (matchingOption == null) {
                    val contentId = option.contentId
                    // With no season or service match, a contentId of 42 counts only if the item
                    // id is also 42; a null contentId never counts.
                    isRelated = contentId != null && contentId == mediaItemFullInfo.id
                }
            }
            if (isRelated) {
                val currentPresenter = this.presenter
                applyPurchaseOption(purchaseOptions, option, data)
                this.presenter.viewState.clearCurrentProgress()
                this.presenter.loadMediaItemData()
            }
        }
        // A missing item is logged as an error rather than passed over silently.
        if (presenter.mediaItemData == null) {
            Timber.e("Call to mediaItemData when it's null")
        }
    }
}
