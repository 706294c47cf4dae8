/*
 * Shows downloaded offline assets in the tab and keeps that list in step with later asset updates.
 * On first attach it subscribes to the full asset listing and to an update stream. Both
 * subscriptions are disposed with the presenter and both keep only assets whose state is Loaded.
 * The offlineAssets field holds the selection that setAssetItems captures for the delete-all
 * dialog, and clearAssets empties it.
 */
package com.tordaria.zabava.v4.ui.mycollection.presenter

import com.tordaria.zabava.interactors.offline.IOfflineInteractor
import com.tordaria.zabava.v4.ui.mycollection.view.IOfflineAssetsTabView
import com.tordaria.zabava.v4.ui.vod.offline.view.OfflinePlayerFragment
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.database.download.entity.Loaded
import ru.rt.video.app.database.download.entity.OfflineAsset
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.recycler.uiitem.OfflineAssetItem
import ru.rt.video.app.utils.ConnectionUtils
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import ru.rt.video.app.utils.rx.ioToMain

class OfflineAssetsTabPresenter(
    val offlineInteractor: IOfflineInteractor,
    private val rxSchedulersAbs: RxSchedulersAbs,
    val connectionUtils: ConnectionUtils,
    val router: IRouter
) : BaseMvpPresenter<IOfflineAssetsTabView>() {

    /**
     * Selection for the delete-all dialog: setAssetItems replaces it and clearAssets empties it.
     */
    var offlineAssets: ArrayList<OfflineAsset> = arrayListOf()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val disposable =
            offlineInteractor.getAllAssets()
                .map { assets -> assets.filter { it.state is Loaded }.map { OfflineAssetItem(it) } }
                .ioToMain(rxSchedulersAbs)
                .doOnSubscribe { viewState.showProgress() }
                .doFinally { viewState.hideProgress() }
                .subscribe { list -> pushItemsToView(list) }
        unsubscribeOnDestroy(disposable)

        val disposable2 = offlineInteractor.observeAssetUpdates()
            .observeOn(rxSchedulersAbs.mainScheduler())
            .subscribe {
                val item = OfflineAssetItem(it)
                // Any state other than Loaded removes the item, matching the filter on the initial
                // listing.
                if (it.state is Loaded) {
                    viewState.addOrUpdateItem(item)
                } else {
                    viewState.removeItem(item)
                }
            }
        unsubscribeOnDestroy(disposable2)
    }

    private fun pushItemsToView(list: List<OfflineAssetItem>) {
        // doFinally also hides progress, so hideProgress runs twice on success.
        viewState.hideProgress()
        viewState.setItems(list)
    }

    fun setAssetItems(items: Iterable<OfflineAssetItem>?) {
        // A null iterable yields an empty selection; the list stores each item's OfflineAsset, not
        // the item itself.
        offlineAssets = ArrayList(items?.map { it.offlineAsset } ?: listOf())
        viewState.showDeleteAllOfflineAssetsDialog()
    }

    fun startActionMode() = viewState.startActionMode()

    fun finishActionMode() = viewState.finishActionMode()

    fun onOfflineMediaClick(item: OfflineAssetItem) {
        val asset = item.offlineAsset
        router.navigateToScreenWithData(Screens.OFFLINE_MEDIA, OfflinePlayerFragment.createArguments(asset.id, asset.mediaItemName))
    }

    /**
     * Empties the selection taken by setAssetItems and closes the dialog that call opened.
     */
    fun clearAssets() {
        offlineAssets.clear()
        viewState.hideDeleteAllOfflineAssetsDialog()
    }
}
