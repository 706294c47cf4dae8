/*
 * Handles a tap on one download option by looking for an existing offline copy of that asset, then
 * re-adding it, passing it to DownloadControlHelper, or starting a new download. The lookup runs
 * through ioToMainMaybe, so its callbacks arrive on the main thread, and unsubscribeOnDestroy ties
 * the subscription to the presenter's lifetime. Each path that starts work closes the dialog
 * through the view state.
 */
package com.tordaria.zabava.v4.ui.download.presenter

import com.tordaria.zabava.interactors.offline.IOfflineInteractor
import com.tordaria.zabava.v4.ui.common.DownloadControlHelper
import com.tordaria.zabava.v4.ui.download.view.IDownloadOptionsView
import com.tordaria.zabava.v4.ui.download.view.adapter.DownloadOptionsItem
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.database.download.entity.Deleted
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import ru.rt.video.app.utils.rx.ioToMainMaybe

class DownloadOptionsPresenter(val offlineInteractor: IOfflineInteractor,
                               private val downloadControlHelper: DownloadControlHelper,
                               val rxSchedulersAbs: RxSchedulersAbs) : BaseMvpPresenter<IDownloadOptionsView>() {

    fun onDownloadItemButtonClicked(item: DownloadOptionsItem) {
        offlineInteractor.findAssetById(item.assetId)
                .ioToMainMaybe(rxSchedulersAbs)
                .subscribe(
                        { offlineAsset ->
                            if (offlineAsset.state is Deleted) {
                                offlineInteractor.addAsset(offlineAsset)
                                viewState.closeDialog()
                            } else {
                                // For other states the helper acts on the asset; its first
                                // callback closes the dialog and its second runs an empty UI
                                // action.
                                viewState.doUIAction {
                                    downloadControlHelper.onControlClicked(
                                            offlineAsset,
                                            { viewState.closeDialog() },
                                            { viewState.doUIAction { } }
                                    )
                                }
                            }
                        },
                        { },
                        {
                            // No offline copy yet: download the content asset matching the selected item
                            val asset = item.mediaItemFullInfo.assets.contentAssets?.firstOrNull { it.id == item.assetId }
                            // If the content assets list is null or has no asset with this id,
                            // nothing is saved and the dialog stays open.
                            if (asset != null) {
                                offlineInteractor.saveMediaInfo(item.mediaItemFullInfo, asset)
                                viewState.closeDialog()
                            }
                        }
                )
                .unsubscribeOnDestroy()
    }
}
