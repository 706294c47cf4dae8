/*
 * Manages offline downloads of media assets: it stores OfflineAsset records through the download
 * repository, checks free storage before queueing, starts downloads through DownloadController and
 * shows notifications for the queued, failed, completed and deleting states. Saves made through
 * updateOfflineAssetSingle, and the records read in saveMediaInfo, are pushed to a subject that
 * callers watch via observeAssetUpdates. A new download starts only when no stored asset is in the
 * Loading state. When a download completes, fails or is removed, resumeQueuedDownloads takes the
 * first queued asset and sends it back through addAsset, which checks memory again. Most steps are
 * separate fire-and-forget subscriptions on the background scheduler, so their side effects are
 * not ordered with respect to each other.
 */
package com.tordaria.zabava.interactors.offline

import android.annotation.SuppressLint
import android.app.Notification
import com.google.android.exoplayer2.offline.Download

import com.quadenex.viewrightplayer2.NotEnoughMemoryException
import com.tordaria.zabava.download.OfflineAssetSizeCalculator
import com.tordaria.zabava.interactors.offline.download.DownloadController
import com.tordaria.zabava.interactors.offline.download.DownloadErrorHandler
import com.tordaria.zabava.interactors.offline.download.interfaces.DownloadNotificationManager
import com.tordaria.zabava.interactors.offline.download.interfaces.DownloadPrepareListener
import com.tordaria.zabava.utils.Toaster

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import java.io.File

import kotlin.Unit

import ru.rt.video.app.database.download.entity.AddedToQueue
import ru.rt.video.app.database.download.entity.Deleted
import ru.rt.video.app.database.download.entity.Deleting
import ru.rt.video.app.database.download.entity.DownloadState
import ru.rt.video.app.database.download.entity.Error
import ru.rt.video.app.database.download.entity.Loaded
import ru.rt.video.app.database.download.entity.Loading
import ru.rt.video.app.database.download.entity.OfflineAsset
import ru.rt.video.app.database.download.repository.IDownloadRepository
import ru.rt.video.app.database.download.utils.OfflineAssetsHelper
import ru.rt.video.app.networkdata.data.Asset
import ru.rt.video.app.networkdata.data.ContentType
import ru.rt.video.app.networkdata.data.MediaItemFullInfo
import ru.rt.video.app.networkdata.data.MediaPositionRequest
import ru.rt.video.app.networkdata.data.VodQuality
import ru.rt.video.app.utils.FileUtils
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import ru.rt.video.app.utils.rx.ioToMainCompletable
import ru.rt.video.app.utils.rx.ioToMainSingle

import timber.log.Timber

class OfflineInteractor(
    private val downloadRepository: IDownloadRepository,
    private val fileUtils: FileUtils,
    private val rxSchedulersAbs: RxSchedulersAbs,
    private val downloadController: DownloadController,
    private val notificationManager: DownloadNotificationManager,
    private val offlineAssetsHelper: OfflineAssetsHelper,
    private val downloadErrorHandler: DownloadErrorHandler,
    private val offlineAssetSizeCalculator: OfflineAssetSizeCalculator,
    private val toaster: Toaster
) : IOfflineInteractor {

    /**
     * A PublishSubject only delivers to current subscribers, so an observer that subscribes late
     * misses earlier saves; values are emitted on whatever thread the repository save finishes on.
     */
    private val offlineAssetsSubject: PublishSubject<OfflineAsset> = PublishSubject.create()

    /**
     * A NotEnoughMemoryException stops the queue, because the next queued asset would face the
     * same storage check. Any other failure, including a null throwable, moves the queue on to the
     * next asset.
     */
    private fun onCheckMemoryError(throwable: Throwable?) {
        if (throwable !is NotEnoughMemoryException) {
            resumeQueuedDownloads()
        }
    }

    /**
     * The id is derived from the asset, so any later notification for the same asset replaces this
     * one.
     */
    private fun showAddedToQueueNotification(offlineAsset: OfflineAsset) {
        notificationManager.showNotification(notificationManager.getNotificationId(offlineAsset)) {
            notificationManager.createAddedToQueueNotification(offlineAsset)
        }
    }

    /**
     * Runs after the memory check passes. It marks the asset AddedToQueue with its resolved
     * directory, persists it through the caller's action, then checks for a Loading asset. The new
     * asset is AddedToQueue, so it never counts as Loading itself. If something else is Loading,
     * the asset only waits with a notification until resumeQueuedDownloads picks it up.
     */
    private fun onSuccess(
        offlineAsset: OfflineAsset,
        updateAssetAction: (OfflineAsset) -> Single<OfflineAsset>
    ) {
        val assetFullDir = offlineAssetsHelper.getAssetDir(offlineAsset)
        val asset = offlineAsset.copy(
            state = AddedToQueue,
            fullDirPath = assetFullDir
        )

        offlineAssetsHelper.getPosterFile(asset)

        updateAssetAction(asset)
            .flatMap { assetFromDb ->
                hasDownloadsSingle()
                    .map { hasDownloads ->
                        assetFromDb to hasDownloads
                    }
            }
            .ioToMainSingle(rxSchedulersAbs)
            .subscribe({
                val (offlineAssetFromDb, hasDownloads) = it
                showAddedToQueueNotification(offlineAssetFromDb)
                if (!hasDownloads) {
                    startDownload(offlineAssetFromDb)
                }
            }, Timber::e)
    }

    /**
     * Both outcomes receive the same updateAssetAction, so the caller decides how the asset is
     * persisted. Any error from the check, not only a memory error, shows a toast and then marks
     * the asset Error in onError.
     */
    @SuppressLint("CheckResult")
    private fun startOrResumeDownload(
        offlineAsset: OfflineAsset,
        updateAssetAction: (OfflineAsset) -> Single<OfflineAsset>
    ) {
        checkIfHasAvailableMemory(offlineAsset)
            .ioToMainCompletable(rxSchedulersAbs)
            .doOnError { throwable ->
                toaster.showMessage(downloadErrorHandler.getErrorMessage(throwable))
            }
            .subscribeOn(rxSchedulersAbs.backgroundScheduler())
            .subscribe({ onSuccess(offlineAsset, updateAssetAction) }, { onError(offlineAsset, updateAssetAction) })
    }

    /**
     * Mirrors onSuccess but stores the Error state and shows an error notification with no message
     * text.
     */
    private fun onError(
        offlineAsset: OfflineAsset,
        updateAssetAction: (OfflineAsset) -> Single<OfflineAsset>
    ) {
        val assetFullDir = offlineAssetsHelper.getAssetDir(offlineAsset)
        val asset = offlineAsset.copy(
            state = Error,
            fullDirPath = assetFullDir
        )

        offlineAssetsHelper.getPosterFile(asset)

        updateAssetAction(asset)
            .ioToMainSingle(rxSchedulersAbs)
            .subscribe({ assetFromDb -> showErrorNotification(assetFromDb) }, Timber::e)
    }

    /**
     * The listener only reacts to preparation failures. It saves the Error state without waiting
     * and shows the mapped message right away, whether or not that save succeeds.
     */
    private fun startDownload(offlineAsset: OfflineAsset) {
        val prepareListener = object : DownloadPrepareListener {
            override fun onError(throwable: Throwable) {
                Timber.d(throwable, "OfflineAsset $offlineAsset filed to download")
                updateAsset(offlineAsset.copy(state = Error))
                val notification = notificationManager.createErrorNotification(
                    offlineAsset,
                    downloadErrorHandler.getErrorMessage(throwable)
                )
                notificationManager.showNotification(notificationManager.getNotificationId(offlineAsset)) {
                    notification
                }
            }
        }
        downloadController.download(offlineAsset, prepareListener)
    }

    private fun showErrorNotification(offlineAsset: OfflineAsset) {
        notificationManager.showNotification(notificationManager.getNotificationId(offlineAsset)) {
            notificationManager.createErrorNotification(offlineAsset, null)
        }
    }

    /**
     * Used after a download finishes. It loads the assets matching this asset's mediaItemId and
     * removes the first one in the opposite quality. For example, a finished HD asset removes an
     * SD copy of the same item, and the reverse. Any other quality matches nothing, and the
     * finished asset never matches itself.
     */
    private fun removeOfflineAssetInDifferentQualityIfNeed(offlineAsset: OfflineAsset) {
        getAssetsForType(offlineAsset.mediaItemId)
            .subscribeOn(rxSchedulersAbs.backgroundScheduler())
            .subscribe { offlineAssets ->
                val quality = offlineAsset.assetQuality

                val foundAsset = offlineAssets.firstOrNull { mediaAsset ->
                    when (quality) {
                        VodQuality.QUALITY_HD -> mediaAsset.assetQuality == VodQuality.QUALITY_SD
                        VodQuality.QUALITY_SD -> mediaAsset.assetQuality == VodQuality.QUALITY_HD
                        else -> false
                    }
                }

                foundAsset?.let {
                    removeAsset(it, false)
                }
            }
    }

    /**
     * Turns the calculator's boolean into a completion or a NotEnoughMemoryException, the type
     * that onCheckMemoryError tests for.
     */
    private fun checkIfHasAvailableMemory(offlineAsset: OfflineAsset): Completable {
        return offlineAssetSizeCalculator.isMemoryEnoughToDownload(offlineAsset)
            .flatMapCompletable { isEnoughMemory ->
                if (isEnoughMemory) {
                    Completable.complete()
                } else {
                    Completable.error(NotEnoughMemoryException())
                }
            }
    }

    /**
     * The only "download in progress" signal used for queueing; assets that are AddedToQueue,
     * Loaded or Error do not count.
     */
    private fun hasDownloadsSingle(): Single<Boolean> {
        return getAllAssets()
            .map { assets -> assets.any { it.state is Loading } }
    }

    /**
     * Does nothing when an asset is already Loading, and also when the repository's Maybe is empty
     * because nothing is queued. Otherwise the queued asset goes through addAsset, so it can still
     * end in Error if memory is short.
     */
    @SuppressLint("CheckResult")
    fun resumeQueuedDownloads() {
        hasDownloadsSingle()
            .flatMapMaybe { hasDownloads ->
                if (hasDownloads) {
                    Maybe.empty<OfflineAsset>()
                } else {
                    downloadRepository.getQueuedFirst()
                }
            }
            .subscribeOn(rxSchedulersAbs.backgroundScheduler())
            .subscribe { offlineAssetFromQueue ->
                addAsset(offlineAssetFromQueue)
            }
    }

    override fun getAllAssets(): Single<List<OfflineAsset>> {
        return downloadRepository.getAll()
    }

    override fun getAssetsForType(assetsType: Int): Single<List<OfflineAsset>> {
        return downloadRepository.getAllByIndex(assetsType)
    }

    override fun getAssetById(id: Long): Single<OfflineAsset> {
        return downloadRepository.getById(id)
    }

    override fun getAssetsByState(state: DownloadState): Single<List<OfflineAsset>> {
        return downloadRepository.getAllByState(state)
    }

    /**
     * Only MEDIA_ITEM positions are stored. The first asset whose mediaItemId equals contentId
     * gets timepoint multiplied by 1000, so a timepoint of 90 is stored as 90000. The result is
     * false when there is no match, when the save fails or for other content types.
     */
    override fun sendMediaPosition(mediaPositionRequest: MediaPositionRequest): Single<Boolean> {
        return if (mediaPositionRequest.contentType == ContentType.MEDIA_ITEM) {
            getAllAssets()
                .flatMap MediaItem@{ offlineAssets ->
                    val offlineAsset =
                        offlineAssets.firstOrNull { it.mediaItemId == mediaPositionRequest.contentId }
                            ?: return@MediaItem Single.just(false)
                    updateOfflineAssetSingle(offlineAsset.copy(lastPausedPosition = 1000L * mediaPositionRequest.timepoint))
                        .map { true }
                        .onErrorReturn { false }
                }
        } else {
            Single.just(false)
        }
    }

    /**
     * The update action saves through updateOfflineAssetSingle, so the AddedToQueue state is
     * written and broadcast.
     */
    @SuppressLint("CheckResult")
    override fun addAsset(offlineAsset: OfflineAsset) {
        startOrResumeDownload(offlineAsset) { asset ->
            updateOfflineAssetSingle(asset)
        }
    }

    /**
     * Handles download state codes from the download library. For a completed download with
     * checkSaveFile set, it frees the controller, deletes the asset directory and record, and then
     * advances the queue. A completed download without the flag becomes Loaded: the queue
     * advances, the other-quality copy is removed and a completion notification is shown. A failed
     * download is marked Error. Every other state is ignored.
     */
    @SuppressLint("CheckResult")
    override fun setAssetError(offlineAsset: OfflineAsset, state: Int, checkSaveFile: Boolean, throwable: Throwable?) {
        var notification: Notification? = null
        when (state) {
            Download.STATE_COMPLETED -> {
                if (checkSaveFile) {
                    Completable.fromCallable {
                        downloadController.free()
                        fileUtils.deleteDirectory(File(offlineAsset.fullDirPath))
                    }
                        .andThen(downloadRepository.delete(offlineAsset))
                        .doOnComplete {
                            // This save runs after the record is deleted, so subscribers to the
                            // subject still see the Deleted state. The queue advances whether the
                            // save succeeds or fails.
                            updateOfflineAssetSingle(offlineAsset.copy(state = Deleted))
                                .subscribe({ resumeQueuedDownloads() }, { resumeQueuedDownloads() })
                        }
                        .subscribeOn(rxSchedulersAbs.backgroundScheduler())
                        .subscribe()
                } else {
                    updateOfflineAssetSingle(offlineAsset.copy(state = Loaded))
                        .subscribe({ item ->
                            resumeQueuedDownloads()
                            removeOfflineAssetInDifferentQualityIfNeed(item)
                        }, { resumeQueuedDownloads() })
                    // The notification is built from the asset passed in, without waiting for the
                    // Loaded save.
                    notification = notificationManager.createCompleteNotification(offlineAsset)
                }
            }

            Download.STATE_FAILED -> {
                Timber.e(throwable)
                val text = throwable?.let { downloadErrorHandler.getErrorMessage(it) }
                val asset = offlineAsset.copy(state = Error)

                updateOfflineAssetSingle(asset)
                    .subscribe({ onCheckMemoryError(throwable) }, { onCheckMemoryError(throwable) })
                // The error notification is shown even when the throwable is null; the text is
                // then null.
                notification = notificationManager.createErrorNotification(asset, text)
            }
        }
        // The notification stays null after a checkSaveFile deletion and for unhandled states, so
        // nothing is shown in those cases.
        notification?.let {
            notificationManager.showNotification(notificationManager.getNotificationId(offlineAsset)) { notification }
        }
    }

    /**
     * Cancels any existing notification first. Loading and Error assets are only handed to
     * downloadController.remove, with no record change here. Any other state is marked Deleting,
     * the record is deleted, then Deleted is saved on success or Error on failure, and the queue
     * advances either way.
     */
    override fun removeAsset(offlineAsset: OfflineAsset, inAppRemove: Boolean) {
        cancelDownload(offlineAsset)
        if (offlineAsset.state is Loading || offlineAsset.state is Error) {
            downloadController.remove(offlineAsset)
        } else {
            if (inAppRemove) {
                notificationManager.showNotification(
                    notificationManager.getNotificationId(offlineAsset)
                ) { notificationManager.createDeletingNotification(offlineAsset) }
            }
            updateOfflineAssetSingle(offlineAsset.copy(state = Deleting))
                .flatMapCompletable {
                    downloadRepository.delete(offlineAsset)
                }
                .ioToMainCompletable(rxSchedulersAbs)
                .doAfterTerminate {
                    // Clears the deleting notification shown above once the delete succeeds or
                    // fails.
                    cancelDownload(offlineAsset)
                }
                .subscribe({
                    updateOfflineAssetSingle(offlineAsset.copy(state = Deleted))
                        .subscribe({ resumeQueuedDownloads() }, { resumeQueuedDownloads() })
                }, {
                    updateOfflineAssetSingle(offlineAsset.copy(state = Error))
                        .subscribe({ resumeQueuedDownloads() }, { resumeQueuedDownloads() })
                })
        }
    }

    /**
     * The update action does not write the AddedToQueue copy. It reads the stored record with
     * getByAsset and broadcasts that instead. If the read fails, the error is only logged by
     * onSuccess or onError.
     */
    override fun saveMediaInfo(mediaItemFullInfo: MediaItemFullInfo, asset: Asset) {
        val offlineAsset = OfflineAsset.create(mediaItemFullInfo, asset, AddedToQueue)
        startOrResumeDownload(offlineAsset) { assetToSave ->
            downloadRepository.getByAsset(assetToSave)
                .doOnSuccess { asset ->
                    offlineAssetsSubject.onNext(asset)
                }
                .subscribeOn(rxSchedulersAbs.backgroundScheduler())
        }
    }

    override fun findAssetById(mediaItemId: Int): Maybe<OfflineAsset> {
        return downloadRepository.getByAssetId(mediaItemId)
    }

    /**
     * hide() exposes a plain Observable, so callers cannot push values into the subject.
     */
    override fun observeAssetUpdates(): Observable<OfflineAsset> {
        return offlineAssetsSubject.hide()
    }

    override fun updateAsset(offlineAsset: OfflineAsset) {
        updateOfflineAssetSingle(offlineAsset)
            .subscribe()
    }

    /**
     * Nothing runs until subscribed. Assets that are neither Deleted nor Loading are first marked
     * Deleting, and toList waits until every one of those saves finishes. Then all assets are
     * reloaded, Loading ones included, and each is passed to removeAsset, which emits one Unit per
     * asset. An empty store emits nothing.
     */
    @SuppressLint("CheckResult")
    override fun observeRemovals(): Observable<Unit> {
        return getAllAssets()
            .subscribeOn(rxSchedulersAbs.backgroundScheduler())
            .flatMapObservable { list -> Observable.fromIterable(list) }
            .filter { asset -> asset.state !is Deleted && asset.state !is Loading }
            .flatMapSingle { updateOfflineAssetSingle(it.copy(state = Deleting)) }
            .toList()
            .flatMap { getAllAssets() }
            .flatMapObservable { list -> Observable.fromIterable(list) }
            .map {
                removeAsset(it, false)
            }
    }

    /**
     * Only cancels the asset's notification; the download itself is not touched here.
     */
    override fun cancelDownload(offlineAsset: OfflineAsset) {
        notificationManager.cancelNotification(notificationManager.getNotificationId(offlineAsset))
    }

    /**
     * Saves the asset and, on success, broadcasts the stored value to the subject. The work runs
     * on the background scheduler and starts only when someone subscribes.
     */
    fun updateOfflineAssetSingle(offlineAsset: OfflineAsset): Single<OfflineAsset> {
        return downloadRepository.save(offlineAsset)
            .doOnSuccess { asset ->
                offlineAssetsSubject.onNext(asset)
            }
            .subscribeOn(rxSchedulersAbs.backgroundScheduler())
    }

    /**
     * No records are deleted here. Among Loading and AddedToQueue assets, the first Loading one is
     * restarted, or else the first queued one. The rest get queued notifications. For example,
     * [queued A, Loading B, queued C] restarts B and notifies A and C. An empty list returns
     * early.
     */
    @SuppressLint("CheckResult")
    override fun clearAll() {
        getAllAssets()
            .map { assets ->
                assets.filter { it.state is Loading || it.state is AddedToQueue }
            }
            .ioToMainSingle(rxSchedulersAbs)
            .subscribe { list ->
                val assetForDownload = list.firstOrNull { offlineAsset ->
                    offlineAsset.state is Loading
                } ?: list.firstOrNull { offlineAsset ->
                    offlineAsset.state is AddedToQueue
                }

                assetForDownload ?: return@subscribe
                addAsset(assetForDownload)
                list.filter { it.id != assetForDownload.id }
                    .forEach { offlineAsset ->
                        showAddedToQueueNotification(offlineAsset)
                    }
            }
    }

    /**
     * Returns true when any asset is Loading or AddedToQueue, so a store holding only Loaded,
     * Error or Deleted assets gives false.
     */
    override fun needResetOfflineData(): Single<Boolean> {
        return getAllAssets()
            .map { list ->
                list.filter { it.state is Loading || it.state is AddedToQueue }
            }
            .map { it.isNotEmpty() }
    }
}
