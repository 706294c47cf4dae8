/*
 * Runs the shared download manager from DownloadManagerHolder as a foreground service for one
 * current asset. The asset travels as an intent extra: startService and putAsset attach it to add
 * and remove intents, and onStartCommand reads it back before the base service handles the intent.
 * Download callbacks react only to the current asset's URL and report its state to the offline
 * interactor. The notification shows the asset's progress or deletion and stops the service once a
 * task has ended. getDownloadManager needs a manager already in the holder, which the controller
 * puts there before starting the service.
 */
package com.tordaria.zabava.interactors.offline.download

import android.annotation.SuppressLint
import android.app.Notification
import android.content.Context
import android.content.Intent
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.Scheduler
import com.tordaria.zabava.CoreApplication
import com.tordaria.zabava.interactors.offline.IOfflineInteractor
import com.tordaria.zabava.interactors.offline.download.interfaces.DownloadNotificationManager
import ru.rt.video.app.database.download.entity.Deleting
import ru.rt.video.app.database.download.entity.Loading
import ru.rt.video.app.database.download.entity.OfflineAsset
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import timber.log.Timber
import javax.inject.Inject

class DownloadDrmService : DownloadService(
        DOWNLOAD_NOTIFICATION_ID,
        DownloadService.DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
        DOWNLOAD_CONTENT_CHANNEL_ID,
        DownloadNotificationManager.channelNameRes) {

    companion object {

        private const val DOWNLOAD_NOTIFICATION_ID = 1
        private const val DOWNLOAD_CONTENT_CHANNEL_ID = "download_channel"
        private const val OFFLINE_ASSERT_KEY = "offline_assert"

        /**
         * Shared by every service instance. Reading it before an add or remove intent has carried
         * the extra throws UninitializedPropertyAccessException.
         */
        lateinit var offlineAsset: OfflineAsset

        /**
         * Set true in onStartCommand and false in onDestroy. It lives in the companion so
         * isRunning can answer without a service instance.
         */
        private var isServiceRunning = false

        fun isRunning() = isServiceRunning

        fun startService(context: Context, clazz: Class<out DownloadService>, downloadRequest: DownloadRequest, offlineAsset: OfflineAsset) {
            // The false argument means the service is not started in the foreground.
            val intent = DownloadService.buildAddDownloadIntent(context, clazz, downloadRequest, false)
            putAsset(intent, offlineAsset)
            context.startService(intent)
        }

        fun putAsset(intent: Intent, offlineAsset: OfflineAsset) {
            intent.putExtra(OFFLINE_ASSERT_KEY, offlineAsset)
        }
    }

    @Inject
    lateinit var offlineInteractor: IOfflineInteractor
    @Inject
    lateinit var rxSchedulers: RxSchedulersAbs

    @Inject
    lateinit var notificationManager: DownloadNotificationManager

    /**
     * Throws NullPointerException if the holder has no manager, for example after
     * DownloadController.free().
     */
    override fun getDownloadManager(): DownloadManager {
        return DownloadManagerHolder.getInstance().downloadManager!!
    }

    /**
     * No scheduler, so downloads are not restarted when device requirements change.
     */
    override fun getScheduler(): Scheduler? = null

    @SuppressLint("CheckResult")
    override fun getForegroundNotification(downloads: List<Download>): Notification {
        // Only the current asset's running task (downloading or removing) decides the notification.
        val activeState = downloads.find { it.request.uri.toString() == offlineAsset.assetUrl && (it.state == Download.STATE_DOWNLOADING || it.state == Download.STATE_REMOVING) }

        activeState?.let { state ->
            if (state.state == Download.STATE_REMOVING) {
                offlineInteractor.updateAsset(offlineAsset.copy(state = Deleting))
                return notificationManager.createDeletingNotification(offlineAsset)
            } else {
                // Truncates the float percentage, so 42.9 is shown as 42.
                val percent = state.percentDownloaded.toInt()
                offlineInteractor.updateAsset(offlineAsset.copy(state = Loading(percent)))
                offlineInteractor.cancelDownload(offlineAsset)
                return notificationManager.createForegroundNotification(offlineAsset, percent)
            }
        }

        // Reached only when the current asset has no downloading or removing task. A failed or
        // completed task of any asset, not just this one, stops the service.
        var hasFinishedTasks = false
        downloads.forEach { state ->
            intArrayOf(Download.STATE_FAILED, Download.STATE_COMPLETED).firstOrNull { it == state.state }?.let { hasFinishedTasks = true }
        }

        if (hasFinishedTasks) {
            stopSelf()
        }

        // With no running task for the asset, the notification falls back to 0 percent.
        return notificationManager.createForegroundNotification(offlineAsset, 0)
    }

    /**
     * Every state change of the current asset's download goes to the interactor; other assets'
     * downloads that the manager restored are not its state. The player library reports a failure
     * only as a reason code, so no error goes with it.
     */
    override fun onDownloadChanged(download: Download) {
        if (download.request.uri.toString() != offlineAsset.assetUrl) return
        val isRemove = download.state == Download.STATE_REMOVING
        Timber.d("onDownloadChanged: state = ${download.state}, uri = ${download.request.uri}, is remove = $isRemove")
        // The raw library state code is passed on, and the error argument is always null.
        offlineInteractor.setAssetError(offlineAsset, download.state, isRemove, null)
    }

    /** A finished removal is passed on as a completed remove task. */
    override fun onDownloadRemoved(download: Download) {
        // There is no URL check here, so any removed download is reported against the current
        // asset.
        offlineInteractor.setAssetError(offlineAsset, Download.STATE_COMPLETED, true, null)
    }

    override fun onCreate() {
        // Injection follows super.onCreate, so the injected fields are ready before any download
        // callback uses them.
        super.onCreate()
        (application as CoreApplication).appComponent.inject(this)
    }

    override fun onDestroy() {
        isServiceRunning = false

        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            DownloadService.ACTION_ADD_DOWNLOAD, DownloadService.ACTION_REMOVE_DOWNLOAD -> {
                // Only an add or remove intent with the extra replaces the asset. Other actions
                // keep the previous one.
                if (intent.hasExtra(OFFLINE_ASSERT_KEY)) {
                    offlineAsset = intent.getSerializableExtra(OFFLINE_ASSERT_KEY) as OfflineAsset
                }
            }
        }
        isServiceRunning = true
        Timber.d("onStartCommand: asset = $offlineAsset")
        super.onStartCommand(intent, flags, startId)

        // If the system kills the service, it is not restarted automatically.
        return START_NOT_STICKY
    }
}
