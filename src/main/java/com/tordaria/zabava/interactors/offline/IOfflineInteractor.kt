/*
 * Declares the contract for offline downloads. It covers querying stored assets, then starting,
 * updating, failing, cancelling and removing them. It also provides streams of asset updates and
 * removals, plus calls for media info, playback positions and whether offline data must be reset.
 */
package com.tordaria.zabava.interactors.offline

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import ru.rt.video.app.database.download.entity.DownloadState
import ru.rt.video.app.database.download.entity.OfflineAsset
import ru.rt.video.app.networkdata.data.Asset
import ru.rt.video.app.networkdata.data.MediaItemFullInfo
import ru.rt.video.app.networkdata.data.MediaPositionRequest

interface IOfflineInteractor {
    fun getAllAssets(): Single<List<OfflineAsset>>
    fun getAssetsByState(state: DownloadState): Single<List<OfflineAsset>>
    /**
     * Maybe lets a missing id complete empty, while getAssetById returns a Single, which has no
     * empty case.
     */
    fun findAssetById(assetId: Int): Maybe<OfflineAsset>
    fun getAssetById(assetId: Long): Single<OfflineAsset>

    fun observeAssetUpdates(): Observable<OfflineAsset>

    /** Starts or resumes the asset's download. */
    fun addAsset(asset: OfflineAsset)

    /** A removal asked for in the app, which shows its notification. */
    fun removeAsset(asset: OfflineAsset) = removeAsset(asset, true)
    fun removeAsset(asset: OfflineAsset, inAppRemove: Boolean)

    /** Writes the asset as given. */
    fun updateAsset(asset: OfflineAsset)
    fun setAssetError(asset: OfflineAsset, errorCode: Int, isFatal: Boolean, error: Throwable?)
    fun cancelDownload(asset: OfflineAsset)
    /**
     * Emits Unit, so subscribers learn that a removal happened but not which asset was removed.
     */
    fun observeRemovals(): Observable<Unit>
    fun clearAll()
    fun saveMediaInfo(mediaItem: MediaItemFullInfo, asset: Asset)
    fun getAssetsForType(typeFlag: Int): Single<List<OfflineAsset>>
    fun sendMediaPosition(request: MediaPositionRequest): Single<Boolean>
    fun needResetOfflineData(): Single<Boolean>
}
