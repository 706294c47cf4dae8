/*
 * Handles a download-state UI event for the current media item by picking one of three paths. If
 * the item can be downloaded only after purchase, purchase options are shown. Otherwise the first
 * offline asset that is neither Loaded nor Deleted gets a download action, and if there is none
 * the download dialog opens with all offline assets. With no media item data, nothing is shown and
 * an error is logged.
 */
package com.tordaria.zabava.v4.ui.vod.view

import com.tordaria.zabava.v4.ui.vod.presenter.MediaItemPresenterWithMediaItemDataLambda
import io.reactivex.functions.Consumer
import ru.rt.video.app.common.ui.PurchaseOptionsData
import ru.rt.video.app.common.ui.UiEventsHandler.UiEventData
import ru.rt.video.app.database.download.entity.CanBeDownloadedAfterPurchase
import ru.rt.video.app.database.download.entity.Deleted
import ru.rt.video.app.database.download.entity.DownloadState
import ru.rt.video.app.database.download.entity.Loaded
import ru.rt.video.app.networkdata.data.PurchaseOption
import timber.log.Timber

internal class DownloadStateConsumer(private val fragment: MediaItemFragment) : Consumer<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(uiEventData: Any) {
        uiEventData as UiEventData<*>
        val presenter = fragment.presenter
        val downloadState = uiEventData.data as DownloadState
        val data = presenter.mediaItemData?.mediaItemFullInfo

        if (data != null) {
            if (downloadState is CanBeDownloadedAfterPurchase) {
                // Only unpurchased options are kept; if the item has no purchase options list,
                // nothing is shown.
                val options = data.purchaseOptions
                        ?.filterTo(ArrayList<PurchaseOption>()) { !it.isPurchased }
                if (options != null) {
                    presenter.viewState.showPurchaseOptionsFragment(PurchaseOptionsData(data, options))
                }
            } else {
                // Example: with assets in states Loaded, Deleted and some third state, the third
                // asset is picked.
                val notLoadedYet = presenter.offlineAssets
                        .firstOrNull { it.state !is Loaded && it.state !is Deleted }
                if (notLoadedYet != null) {
                    presenter.viewState.doDownloadUIAction(MediaItemPresenterWithMediaItemDataLambda(notLoadedYet, presenter, downloadState))
                } else {
                    presenter.viewState.showDownloadDialog(data, presenter.offlineAssets)
                }
            }
        }
        if (presenter.mediaItemData == null) {
            Timber.e("Call to mediaItemData when it's null")
        }
    }
}
