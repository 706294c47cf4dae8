package com.tordaria.zabava.interactors.offline.download

import android.annotation.SuppressLint
import android.app.Notification
import android.content.Context
import android.content.Intent
import com.google.android.exoplayer2.offline.DownloadAction
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadManager.TaskState
import com.google.android.exoplayer2.offline.DownloadService
import com.tordaria.zabava.CoreApplication
import com.tordaria.zabava.interactors.offline.IOfflineInteractor
import com.tordaria.zabava.interactors.offline.download.interfaces.DownloadNotificationManager
import ru.rt.video.app.database.download.entity.Deleting
import ru.rt.video.app.database.download.entity.Loading
import ru.rt.video.app.database.download.entity.OfflineAsset
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import timber.log.Timber
import javax.inject.Inject

/**
 * Foreground download service that shows progress under one notification id and passes task states
 * on to the current offline asset.
 */
class DownloadDrmService : DownloadService(
        DOWNLOAD_NOTIFICATION_ID,
        DownloadService.DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
        DOWNLOAD_CONTENT_CHANNEL_ID,
        DownloadNotificationManager.getChannelNameRes()) {

    companion object {

        private const val DOWNLOAD_NOTIFICATION_ID = 1
        private const val DOWNLOAD_CONTENT_CHANNEL_ID = "download_channel"
        private const val OFFLINE_ASSERT_KEY = "offline_assert"

        /**
         * Shared across the process and set only from an ADD intent that carries the asset.
         * Reading it before that throws UninitializedPropertyAccessException.
         */
        lateinit var offlineAsset: OfflineAsset

        /**
         * True from the first start command until onDestroy.
         */
        private var isServiceRunning = false

        fun isRunning() = isServiceRunning

        /**
         * The asset travels as a Serializable extra so onStartCommand can restore it.
         */
        fun startService(context: Context, clazz: Class<out DownloadService>, downloadAction: DownloadAction, offlineAsset: OfflineAsset) {
            val intent = DownloadService.a(context, clazz, downloadAction)
            intent.putExtra(OFFLINE_ASSERT_KEY, offlineAsset)
            context.startService(intent)
        }
    }

    @Inject
    lateinit var offlineInteractor: IOfflineInteractor
    @Inject
    lateinit var rxSchedulers: RxSchedulersAbs

    @Inject
    lateinit var notificationManager: DownloadNotificationManager

    /**
     * DownloadController.download must have stored a manager in DownloadManagerHolder first,
     * otherwise the !! throws NullPointerException.
     */
    override fun a(): DownloadManager {
        return DownloadManagerHolder.getInstance().downloadManager!!
    }

    @SuppressLint("CheckResult")
    override fun a(taskStates: Array<out TaskState>): Notification {
        // Only the first started task found decides the notification.
        val activeState = taskStates.find { it.state == TaskState.STATE_STARTED }

        activeState?.let { state ->
            if (state.action.isRemoveAction) {
                offlineInteractor.removeAsset(offlineAsset.copy(status = Deleting))
                return notificationManager.createCompletedNotification(offlineAsset)
            } else {
                // The percentage is truncated, e.g. 42.9 becomes 42.
                val percent = state.downloadPercentage.toInt()
                offlineInteractor.removeAsset(offlineAsset.copy(status = Loading(percent)))
                offlineInteractor.cancelDownload(offlineAsset)
                return notificationManager.createProgressNotification(offlineAsset, percent)
            }
        }

        // With no started task, any failed or completed task stops the service. A 0% progress
        // notification is still returned.
        var hasFinishedTasks = false
        taskStates.forEach { state ->
            intArrayOf(TaskState.STATE_FAILED, TaskState.STATE_COMPLETED).firstOrNull { it == state.state }?.let { hasFinishedTasks = true }
        }

        if (hasFinishedTasks) {
            stopSelf()
        }

        return notificationManager.createProgressNotification(offlineAsset, 0)
    }

    /**
     * Every state change goes to the interactor together with the task's error, which may be null.
     */
    override fun a(taskState: TaskState) {
        Timber.b("onTaskStateChanged: state = ${taskState.state}, uri = ${taskState.action.uri}, is remove = ${taskState.action.isRemoveAction}")
        offlineInteractor.setAssetError(offlineAsset, taskState.state, taskState.action.isRemoveAction, taskState.error)
    }

    /**
     * Injected fields are set only after super.onCreate() returns, so nothing reached from it may
     * use them.
     */
    override fun onCreate() {
        super.onCreate()
        (application as CoreApplication).appComponent.inject(this)
    }

    override fun onDestroy() {
        isServiceRunning = false

        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "com.google.android.exoplayer.downloadService.action.ADD" -> {
                // Only an ADD intent with the extra replaces the asset. Other actions keep the
                // previous one.
                if (intent.hasExtra(OFFLINE_ASSERT_KEY)) {
                    offlineAsset = intent.getSerializableExtra(OFFLINE_ASSERT_KEY) as OfflineAsset
                }
            }
        }
        // Set before DownloadService handles the intent, so isRunning() is already true while it
        // does.
        isServiceRunning = true
        Timber.b("onStartCommand: asset = $offlineAsset")
        super.onStartCommand(intent, flags, startId)

        // Not sticky, so the system does not recreate the service in a new process where
        // offlineAsset would be unset.
        return START_NOT_STICKY
    }
}
