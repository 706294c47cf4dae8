/*
 * Contract for storing and querying offline assets, with each operation exposed as an RxJava
 * source. Lookups that may find nothing return Maybe, and the other reads and writes return Single
 * or Completable.
 */
package ru.rt.video.app.database.download.repository

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import ru.rt.video.app.database.download.entity.DownloadState
import ru.rt.video.app.database.download.entity.OfflineAsset

interface IDownloadRepository {
    fun getAll(): Single<List<OfflineAsset>>
    fun getAllByIndex(index: Int): Single<List<OfflineAsset>>
    fun getByAsset(asset: OfflineAsset): Single<OfflineAsset>
    fun getById(id: Long): Single<OfflineAsset>
    fun getAllByState(state: DownloadState): Single<List<OfflineAsset>>
    fun getQueuedFirst(): Maybe<OfflineAsset>
    fun getByAssetId(assetId: Int): Maybe<OfflineAsset>
    fun save(asset: OfflineAsset): Single<OfflineAsset>
    fun delete(asset: OfflineAsset): Completable
}
