/*
 * Removes downloaded offline assets whose content is no longer purchased. Assets in the Loaded
 * state are read, and each one's availability is checked by its media item id and asset id. Each
 * asset is paired with its result, and the asset is removed only when the result is PurchaseError.
 * A failed availability lookup counts as Available, so the asset is kept. The subscription is
 * started and never stored, so callers cannot cancel it.
 */
package com.tordaria.zabava.v4.download

import android.annotation.SuppressLint

import com.tordaria.zabava.interactors.content.AvailabilityInfo
import com.tordaria.zabava.interactors.content.ContentAvailabilityInteractor
import com.tordaria.zabava.interactors.offline.IOfflineInteractor

import io.reactivex.Observable

import ru.rt.video.app.database.download.entity.Loaded
import ru.rt.video.app.database.download.entity.OfflineAsset
import ru.rt.video.app.utils.rx.ioToMainObservable
import ru.rt.video.app.utils.rx.RxSchedulersAbs

import timber.log.Timber

class OfflineAssetAvailabilityChecker(
    private val offlineInteractor: IOfflineInteractor,
    private val contentAvailabilityInteractor: ContentAvailabilityInteractor,
    private val rxSchedulers: RxSchedulersAbs
) {

    /**
     * The Disposable returned by subscribe is not kept, which is why the unused-result lint check
     * is suppressed.
     */
    @SuppressLint("CheckResult")
    fun removeNotAvailableOfflineAssets() {
        // An empty list is filtered out, so nothing is emitted. flatMapSingle merges the lookups,
        // so pairs may arrive in a different order from the stored list.
        val offlineAssetsFlow: Observable<Pair<OfflineAsset, AvailabilityInfo>> =
            offlineInteractor.getAssetsByState(Loaded)
                .filter { it.isNotEmpty() }
                .flatMapObservable { Observable.fromIterable(it) }
                .flatMapSingle { offlineAsset ->
                    contentAvailabilityInteractor
                        .getMediaItemAvailability(
                            mediaItemId = offlineAsset.mediaItemId,
                            fileId = offlineAsset.assetId
                        )
                        .map {
                            offlineAsset to it
                        }
                        .onErrorReturn {
                            //return available because in that case asset will not be deleted
                            offlineAsset to AvailabilityInfo.Available()
                        }
                }

        // Lookup errors were already replaced per asset, so the error callback only sees failures
        // from reading stored assets or from the subscriber itself.
        offlineAssetsFlow
            .ioToMainObservable(rxSchedulers)
            .subscribe({ (offlineAsset, availabilityInfo) ->
                if (availabilityInfo is AvailabilityInfo.PurchaseError) {
                    // asset is not purchased anymore - remove it from offline storage
                    offlineInteractor.removeAsset(offlineAsset)
                }
            }, {
                Timber.d(it, "There is problem to delete not available offline asset")
            })
    }

}
