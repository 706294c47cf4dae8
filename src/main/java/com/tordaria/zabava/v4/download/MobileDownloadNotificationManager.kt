/*
 * Builds and posts Android notifications for offline downloads. Each create method passes a
 * customizing lambda to createNotification, which applies the shared title, icon and color,
 * records the builder as the latest one for that notification id, and attaches a cached poster or
 * starts a Glide load. showNotification and cancelNotification both go through notifyOrCancel,
 * which posts or cancels under the "download" tag and keeps activeIds in step. When a poster
 * arrives, it is cached by media item id and reposted only if the notification is still shown and
 * has not been rebuilt. Taps and action buttons broadcast to NotificationActionBroadcastReceiver,
 * keyed by asset id.
 */
package com.tordaria.zabava.v4.download

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build

import androidx.core.app.NotificationCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.tordaria.zabava.interactors.offline.download.interfaces.DownloadNotificationManager
import com.tordaria.zabava.v4.app4.R

import java.io.File

import ru.rt.video.app.database.download.entity.OfflineAsset
import ru.rt.video.app.utils.IResourceResolver

class MobileDownloadNotificationManager(private val ctx: Context,
                                        private val notificationManager: NotificationManager,
                                        private val resourceResolver: IResourceResolver) : DownloadNotificationManager {

    // Loaded large icons by media item id
    private val bitmapCache: MutableMap<Int, Bitmap> = mutableMapOf()
    // Ids of the notifications currently shown
    private val activeIds = mutableSetOf<Int>()
    // Most recently created builder by notification id
    private val latestBuilders = mutableMapOf<Int, NotificationCompat.Builder>()

    /**
     * On Android O and later, notifications need a channel, so it is created once with default
     * importance and a green light; an existing channel keeps its settings.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = "download_channel"
            if (null == notificationManager.getNotificationChannel(channelId)) {
                NotificationChannel(
                        channelId,
                        resourceResolver.getStringById(DownloadNotificationManager.channelNameRes),
                        NotificationManager.IMPORTANCE_DEFAULT
                ).apply {
                    lightColor = Color.GREEN
                    notificationManager.createNotificationChannel(this)
                }
            }
        }
    }

    private fun createNotification(
            offlineAsset: OfflineAsset,
            channelId: String,
            notificationStrategy: (NotificationCompat.Builder) -> Unit
    ): Notification {
        val builder = NotificationCompat.Builder(ctx, channelId)
        builder.setContentTitle(offlineAsset.mediaItemName)
        builder.setSmallIcon(R.drawable.notification_icon)
        builder.setOnlyAlertOnce(true)
        builder.setColor(resourceResolver.getColor(R.color.main_orange))
        // The builder is recorded before any icon load so the Glide callback can detect a newer
        // notification. For example, progress builders for 10% and then 20% both start loads, and
        // the load for the 10% builder must not repost stale text.
        latestBuilders[getNotificationId(offlineAsset)] = builder
        // A cache hit sets the icon at once, while a miss leaves it empty and the icon is added
        // later by the async load.
        bitmapCache[offlineAsset.mediaItemId]?.let {
            builder.setLargeIcon(it)
        } ?: loadNotificationLargeIcon(offlineAsset, builder)
        // The strategy runs after the shared setup so it can override defaults, such as turning
        // setOnlyAlertOnce back to false.
        notificationStrategy(builder)
        return builder.build()
    }

    private fun notifyOrCancel(
            assetId: Int,
            tag: String,
            notificationProviderFunc: (() -> Notification)?
    ) {
        // A non-null provider marks the id active and is invoked only on this path; null cancels
        // the notification and forgets the id.
        notificationProviderFunc?.let {
            activeIds += assetId
            notificationManager.notify(tag, assetId, it())
        } ?: kotlin.run {
            activeIds -= assetId
            notificationManager.cancel(tag, assetId)
        }
    }

    private fun loadNotificationLargeIcon(offlineAsset: OfflineAsset, builder: NotificationCompat.Builder) {
        val posterFile = File(offlineAsset.mediaItemLogo)
        // The logo may be a local file path or a remote address, so an existing file is preferred
        // and otherwise the string goes to Glide as it is.
        val posterSource: Any? = if (posterFile.exists()) posterFile else offlineAsset.mediaItemLogo
        Glide.with(ctx).asBitmap().load(posterSource).into(object : CustomTarget<Bitmap>() {
            override fun onLoadCleared(placeholder: Drawable?) = Unit
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                bitmapCache[offlineAsset.mediaItemId] = resource
                // Both checks matter: a cancelled notification must not reappear, and an older
                // builder must not overwrite newer content.
                if (activeIds.contains(getNotificationId(offlineAsset)) &&
                        latestBuilders[getNotificationId(offlineAsset)] === builder)
                {
                    builder.setLargeIcon(resource)
                    // Reposting through showNotification keeps the "download" tag and activeIds
                    // consistent.
                    showNotification(getNotificationId(offlineAsset)) { builder.build() }
                }
            }
        })
    }

    override fun createCompleteNotification(offlineAsset: OfflineAsset): Notification {
        return createNotification(offlineAsset, "download_channel") {
            it.setContentText(resourceResolver.getStringById(R.string.download_notification_status_loaded))
            it.setOngoing(false)
            it.setOnlyAlertOnce(false)
            it.setAutoCancel(true)
            addOpenAction(this, it, offlineAsset)
            it.setPriority(NotificationCompat.PRIORITY_HIGH)
        }
    }

    override fun createForegroundNotification(offlineAsset: OfflineAsset, percent: Int): Notification {
        return createNotification(offlineAsset, "download_channel") {
            // The text shows negative percentages as 0, while the bar, scaled 0 to 100, gets the
            // raw value.
            it.setContentText(resourceResolver.getString(R.string.download_notification_status_loading, if (percent > 0) percent else 0))
            it.setProgress(100, percent, false)
            it.setOngoing(true)
            it.setSound(null)
            addCancelAction(this, it, offlineAsset)
            it.setCategory(NotificationCompat.CATEGORY_PROGRESS)
        }
    }

    override fun createErrorNotification(offlineAsset: OfflineAsset, message: String?): Notification {
        return createNotification(offlineAsset, "download_channel") {
            // A null message falls back to the generic error string.
            it.setContentText(message ?: ctx.getString(R.string.download_notification_status_error))
            it.setOngoing(false)
            it.setOnlyAlertOnce(false)
            it.setCategory(NotificationCompat.CATEGORY_ERROR)
            addRetryAction(this, it, offlineAsset)
            it.setPriority(NotificationCompat.PRIORITY_HIGH)
        }
    }

    override fun cancelNotification(assetId: Int) {
        notifyOrCancel(assetId, "download", null)
    }

    override fun showNotification(assetId: Int, notificationProviderFunc: () -> Notification) {
        notifyOrCancel(assetId, "download", notificationProviderFunc)
    }

    override fun createDeletingNotification(offlineAsset: OfflineAsset): Notification {
        return createNotification(offlineAsset, "download_channel") {
            it.setContentText(resourceResolver.getStringById(R.string.download_notification_status_deleting))
            // Deletion has no measurable progress, so the bar is indeterminate.
            it.setProgress(0, 0, true)
            it.setOngoing(true)
            it.setSound(null)
            it.setCategory(NotificationCompat.CATEGORY_PROGRESS)
        }
    }

    override fun createAddedToQueueNotification(offlineAsset: OfflineAsset): Notification {
        return createNotification(offlineAsset, "download_channel") {
            it.setContentText(resourceResolver.getStringById(R.string.download_notification_status_added_to_queue))
            it.setOngoing(false)
            it.setOnlyAlertOnce(false)
            it.setAutoCancel(true)
            addCancelAction(this, it, offlineAsset)
            it.setPriority(NotificationCompat.PRIORITY_HIGH)
        }
    }

    companion object {
        /**
         * The helpers take the manager explicitly to reach its private ctx and resourceResolver;
         * the strategy lambdas pass the enclosing instance as this.
         */
        private fun addRetryAction(
                notificationManager: MobileDownloadNotificationManager,
                builder: NotificationCompat.Builder,
                offlineAsset: OfflineAsset
        ) {
            val retryIntent = Intent(notificationManager.ctx, NotificationActionBroadcastReceiver::class.java)
            retryIntent.action = "notification_action_retry"
            retryIntent.putExtra("extra_asset_id", offlineAsset.assetId)
            // The asset id serves as the request code, so each asset gets its own PendingIntent.
            // FLAG_UPDATE_CURRENT refreshes the extras when the same asset and action repeat, and
            // distinct actions keep retry, cancel and open apart.
            val pendingIntentRetry = PendingIntent.getBroadcast(
                    notificationManager.ctx,
                    offlineAsset.assetId,
                    retryIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
            )
            builder.addAction(
                    NotificationCompat.Action(
                            0,
                            notificationManager.resourceResolver.getStringById(R.string.download_notification_action_retry),
                            pendingIntentRetry
                    )
            )
        }

        private fun addOpenAction(
                notificationManager: MobileDownloadNotificationManager,
                builder: NotificationCompat.Builder,
                offlineAsset: OfflineAsset
        ) {
            val startIntent = Intent(notificationManager.ctx, NotificationActionBroadcastReceiver::class.java)
            startIntent.action = "action_open_offline_asset"
            // Unlike retry and cancel, open carries the whole asset, not just its id.
            startIntent.putExtra("extra_offline_asset", offlineAsset)

            // This becomes the tap target of the notification body rather than a button.
            builder.setContentIntent(PendingIntent.getBroadcast(notificationManager.ctx, offlineAsset.assetId, startIntent, PendingIntent.FLAG_UPDATE_CURRENT))
        }

        private fun addCancelAction(
                notificationManager: MobileDownloadNotificationManager,
                builder: NotificationCompat.Builder,
                offlineAsset: OfflineAsset
        ) {
            val cancelIntent = Intent(notificationManager.ctx, NotificationActionBroadcastReceiver::class.java)
            cancelIntent.action = "notification_action_cancel"
            cancelIntent.putExtra("extra_asset_id", offlineAsset.assetId)
            // Same request-code scheme as retry: one PendingIntent per asset, with its extras
            // refreshed on reuse.
            val pendingIntentCancel = PendingIntent.getBroadcast(
                    notificationManager.ctx,
                    offlineAsset.assetId,
                    cancelIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
            )
            builder.addAction(
                    NotificationCompat.Action(
                            0,
                            notificationManager.resourceResolver.getStringById(R.string.download_notification_action_cancel),
                            pendingIntentCancel
                    )
            )
        }
    }
}
