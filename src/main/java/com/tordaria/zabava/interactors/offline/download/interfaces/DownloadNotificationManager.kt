/*
 * Declares how the download code builds, shows and cancels notifications for an offline asset,
 * using one notification id per asset from getNotificationId.
 */
package com.tordaria.zabava.interactors.offline.download.interfaces

import android.app.Notification

import com.tordaria.zabava.R

import ru.rt.video.app.database.download.entity.OfflineAsset

interface DownloadNotificationManager {

    fun createCompleteNotification(offlineAsset: OfflineAsset): Notification
    fun createForegroundNotification(offlineAsset: OfflineAsset, percent: Int): Notification
    fun createErrorNotification(offlineAsset: OfflineAsset, message: String?): Notification
    fun cancelNotification(id: Int)
    fun showNotification(id: Int, notification: (() -> Notification))
    fun createDeletingNotification(offlineAsset: OfflineAsset): Notification
    fun createAddedToQueueNotification(offlineAsset: OfflineAsset): Notification

    /**
     * The id is the asset id plus 1024, so assetId 5 gives 1029, and the same asset always maps to
     * the same id for show and cancel.
     */
    fun getNotificationId(offlineAsset: OfflineAsset): Int {
        return 1024 + offlineAsset.assetId
    }

    companion object {
        val channelNameRes: Int = R.string.download_notification_channel_name
    }
}
