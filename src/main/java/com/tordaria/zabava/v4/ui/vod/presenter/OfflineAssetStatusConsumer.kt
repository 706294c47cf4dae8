/*
 * Keeps the presenter's offline asset list in step with download status events. An event is used
 * only when the loaded item offers a content asset with the same id. The view is then updated, and
 * the list entry for that asset is replaced, or dropped once its state is Deleted. Missing item
 * data is logged as an error.
 */
package com.tordaria.zabava.v4.ui.vod.presenter

import io.reactivex.functions.Consumer
import ru.rt.video.app.database.download.entity.Deleted
import ru.rt.video.app.database.download.entity.OfflineAsset
import timber.log.Timber

class OfflineAssetStatusConsumer(private val presenter: MediaItemPresenter) : Consumer<Any?> {
    override fun accept(o: Any?) {
        val asset = o as OfflineAsset
        val presenter = this.presenter
        val data = presenter.mediaItemData
        if (data != null) {
            val found = data.mediaItemFullInfo.availableContentAssets.firstOrNull { it.id == asset.assetId }
            if (found != null) {
                val view = this.presenter.viewState
                view.updateOfflineLoadingState(asset)
                // Removing before adding leaves at most one entry per asset id.
                this.presenter.offlineAssets.removeAll(OfflineAssetMatchPredicate(this, asset))
                if (asset.state !is Deleted) {
                    this.presenter.offlineAssets.add(asset)
                }
            }
        }
        if (presenter.mediaItemData == null) {
            Timber.e("Call to mediaItemData when it's null")
        }
    }
}
