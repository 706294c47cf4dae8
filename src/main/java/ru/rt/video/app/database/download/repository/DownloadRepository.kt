/*
 * Implements IDownloadRepository over the download database's offline asset DAO, with reads passed
 * straight through. Writes are wrapped in RxJava sources, so they run only when subscribed. Writes
 * also touch disk: delete removes the asset's directory before its row, and save replaces a row
 * inside a transaction.
 */
package ru.rt.video.app.database.download.repository

import io.reactivex.Completable
import io.reactivex.Single
import java.io.File
import ru.rt.video.app.database.download.DownloadDatabase
import ru.rt.video.app.database.download.entity.AddedToQueue
import ru.rt.video.app.database.download.entity.DownloadState
import ru.rt.video.app.database.download.entity.OfflineAsset
import ru.rt.video.app.database.download.utils.OfflineAssetsHelper
import timber.log.Timber

class DownloadRepository(
    private val database: DownloadDatabase,
    private val offlineAssetsHelper: OfflineAssetsHelper,
) : IDownloadRepository {

    /**
     * The directory is removed first, so if that throws, the row is kept. The error is logged and
     * still reaches the subscriber.
     */
    override fun delete(asset: OfflineAsset) = Completable
        .fromCallable {
            with(offlineAssetsHelper) {
                fileUtils.deleteDirectory(File(asset.fullDirPath))
            }
            database.getOfflineAssetDAO().delete(asset)
            Unit
        }
        .doOnError { Timber.e(it) }

    override fun getAll() = database.getOfflineAssetDAO().getAll()

    override fun getAllByIndex(index: Int) = database.getOfflineAssetDAO().getAllByMediaItemId(index)

    override fun getById(id: Long) = database.getOfflineAssetDAO().getById(id)

    override fun getAllByState(state: DownloadState) = database.getOfflineAssetDAO().getAllByState(state)

    override fun getQueuedFirst() = database.getOfflineAssetDAO().findByState(AddedToQueue)

    override fun getByAssetId(assetId: Int) = database.getOfflineAssetDAO().findByAssetId(assetId)

    override fun save(asset: OfflineAsset): Single<OfflineAsset> = Single.fromCallable {
        database.runInTransaction<OfflineAsset> {
            with(database.getOfflineAssetDAO()) {
                // Delete and insert share one transaction, so a failure leaves the old row in
                // place. The new row is then read back by the id that insert returns.
                delete(asset)
                findById(insert(asset))
            }
        }
    }

    /**
     * Unlike save, no delete precedes the insert, so the outcome for an existing row depends on
     * the DAO's insert handling.
     */
    override fun getByAsset(asset: OfflineAsset): Single<OfflineAsset> = Single.fromCallable {
        with(database.getOfflineAssetDAO()) {
            findById(insert(asset))
        }
    }
}
