/*
 * Routes incoming push messages to in-app broadcasts or status-bar notifications. A message
 * without an event code goes straight to a popup notification. Otherwise the event handler runs
 * first, and then the event type picks a branch. DISPLAY messages become a local broadcast intent,
 * run side effects specific to their code, and fall back to a system notification only when no
 * local receiver takes the broadcast. The init block creates the notification channel that
 * createNotificationBuilder later posts to, and notification ids come from one atomic counter
 * shared by all instances.
 */
package ru.rt.video.app.push.internal

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicInteger
import ru.rt.video.app.networkdata.AppParams
import ru.rt.video.app.networkdata.FakePurchaseOptionsGenerator
import ru.rt.video.app.networkdata.data.DeviceType
import ru.rt.video.app.networkdata.data.mediaview.Target
import ru.rt.video.app.networkdata.data.mediaview.TargetLink
import ru.rt.video.app.networkdata.data.push.DisplayData
import ru.rt.video.app.networkdata.data.push.EventType
import ru.rt.video.app.networkdata.data.push.PopupNotification
import ru.rt.video.app.networkdata.data.push.PushMessage
import ru.rt.video.app.push.NotificationExtras
import ru.rt.video.app.push.R
import ru.rt.video.app.push.api.IPushNotificationManager
import ru.rt.video.app.push.api.IPushPrefs
import ru.rt.video.app.push.api.PushNotificationCreator
import ru.rt.video.app.utils.IResourceResolver
import timber.log.Timber

class PushNotificationManager(
    notificationManager: NotificationManager,
    private val resourceResolver: IResourceResolver,
    private val context: Context,
    private val preferences: IPushPrefs,
    private val broadcastManager: LocalBroadcastManager,
    private val eventHandler: PushEventHandler,
    private val notificationCreator: PushNotificationCreator,

    private val packageManager: PackageManager,
    private val applicationInfo: ApplicationInfo
) : IPushNotificationManager {

    companion object {
        /**
         * Shared across instances and starting at 1024: the first call to getNextNotificationId
         * returns 1024, the next 1025. getAndIncrement is atomic, so concurrent callers receive
         * distinct values.
         */
        private val notificationIdCounter = AtomicInteger(1024)

        private fun getNextNotificationId(): Int = notificationIdCounter.getAndIncrement()

        /**
         * Создаёт интент с информацией для показа диалога уведомления
         */
        fun createDisplayNotificationIntent(eventCode: String, displayData: DisplayData): Intent {
            // These extras sit on top of the event code and DISPLAY type that createEventIntent
            // writes. target and item are put only when non-null, so for a missing one the
            // receiver finds no key rather than a null value.
            return createEventIntent(eventCode, EventType.DISPLAY) { intent ->
                with(displayData) {
                    intent.putExtra("duration", duration)
                    if (target != null) intent.putExtra("target", target)
                    if (item != null) intent.putExtra("item", item)
                    intent.putExtra("message", message)
                    intent.putExtra("is_cancellable", isCancellable)
                    intent.putExtra("display_type", displayType)
                }
            }
        }

        /**
         * Every event intent shares the action "action_process_notification", so one local
         * receiver for that action sees every event type. The lambda runs after the common extras
         * are set, so it only adds to them.
         */
        private fun createEventIntent(eventCode: String, eventType: EventType, function: (Intent) -> Unit): Intent {
            val intent = Intent("action_process_notification")
            intent.putExtra("event_code", eventCode)
            intent.putExtra("event_type", eventType)
            function(intent)
            return intent
        }

        private fun postNotification(context: Context, notificationId: Int, notification: Notification) {
            // Looks up the system service from the passed context because the companion object
            // cannot reach the instance's NotificationManager.
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.notify(notificationId, notification)
        }

        /**
         * Only "reminder" changes the intent. Its intent is serialised to an intent: URI, extras
         * included, and set as its data. PendingIntent matching compares data but not extras, so
         * two reminders with different extras are not merged into one pending intent.
         */
        private fun applyReminderData(eventCode: String?, intent: Intent) {
            when (eventCode) {
                "reminder" ->
                    // В данном случае url будет уникальным для разных эпгшек
                    intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))

            }
        }
    }

    /**
     * Channels exist only from API 26. The channel is created only when the lookup returns null,
     * so an existing channel is left as it is.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = notificationManager.getNotificationChannel("wink_push_channel_id")
            if (channel == null) {
                val notificationChannel =
                    NotificationChannel(
                        "wink_push_channel_id",
                        resourceResolver.getStringById(R.string.push_notifications_channel_name),
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                notificationChannel.lightColor = Color.GREEN
                notificationManager.createNotificationChannel(notificationChannel)
            }
        }
    }

    /**
     * Показывает уведомление
     * @param message пуш-сообщение
     */
    override fun showNotification(message: PushMessage) {
        // Without an event code no handler runs. The popup uses forceDisplay false, so it depends
        // on the push preference, and it opens the app's launcher intent.
        val code = message.eventCode
        if (code == null) {
            message.notification?.let { showPopupNotification(null, it, forceDisplay = false, intent = null) }
            return
        }

        // обрабатываем событие и показываем пуш
        eventHandler.handleEvent(code)

        // A message with a code but no type is dropped, after handleEvent has already run for it.
        val eventType = message.eventType ?: return
        when (eventType) {
            EventType.DISPLAY -> {
                if (message.display != null) {
                    val displayData = message.display!!
                    val notification = message.notification
                    val intent: Intent = createDisplayNotificationIntent(code, displayData)

                    // These side effects run before the broadcast below, whether or not any
                    // receiver then takes the intent.
                    when (code) {
                        "bank_card_added" -> {
                            eventHandler.eventsBroadcastManager.sendEvent(
                                "BANK_CARD_CONFIRMED",
                                mapOf("BANK_CARD_CONFIRMED_EXTRA" to displayData.message)
                            )
                        }
                        "pin_code_changed" -> eventHandler.pinCodeEvents.onPinCodeRequested()
                        "purchase" -> {
                            (if (displayData.item != null) {
                                // For "purchase" the result is built from displayData.item when
                                // present, otherwise from the target only when its item is a
                                // TargetLink. If neither gives a value, the run branch only clears
                                // the cache.
                                FakePurchaseOptionsGenerator.createFakeForItem(displayData.item!!)
                            } else {
                                (displayData.target?.item as? TargetLink)?.let {
                                    // The cast cannot be checked at runtime because of erasure;
                                    // the as? check on target.item just above is what guarantees a
                                    // TargetLink item.
                                    @Suppress("UNCHECKED_CAST")
                                    FakePurchaseOptionsGenerator.createFakeForTarget(displayData.target as Target<TargetLink>)
                                }
                            })?.also { result ->
                                Single.just(result)
                                    .observeOn(eventHandler.rxSchedulersAbs.mainScheduler())
                                    .subscribe({ feature ->
                                        eventHandler.successfullyPurchasedSubject.onNext(feature)
                                        // Runs on the main scheduler. Every result goes to
                                        // successfullyPurchasedSubject, collections also go to the
                                        // collections subject, and the cache is cleared only after
                                        // those emissions.
                                        if (feature.isCollection()) {
                                            eventHandler.successfullyPurchasedCollectionsSubject.onNext(feature)
                                        }
                                        eventHandler.cacheManager.clearAll()
                                    }, { })
                            } ?: run {
                                eventHandler.cacheManager.clearAll()
                            }
                        }
                        "phone_linked" -> {
                            eventHandler.profileSettingsEvents.onProfileSettingsReset()
                        }
                        "phone_removed" -> {
                            eventHandler.profileSettingsEvents.onProfileSettingsSaved("")
                        }
                        "email_linked" -> {
                            eventHandler.profileSettingsEvents.onProfileSettingsReset()
                        }
                        "email_removed" -> {
                            eventHandler.profileSettingsEvents.onProfileSettingsUpdated("")
                        }
                    }
                    // LocalBroadcastManager returns false when no registered receiver matched.
                    // Only then is the system notification used, so an active in-app listener
                    // takes priority over the status bar.
                    if (!broadcastManager.sendBroadcast(intent)) {
                        if (code == "reminder") {
                            NotificationExtras.getItem(intent)?.epg?.let { epg -> preferences.isEpgNotificationEnabled(epg) }
                        }

                        // Если интент никто не обработал, показываем как обычно
                        if (notification != null) {
                            // The forceDisplay flag from the display data lets this notification
                            // skip the push-enabled preference check.
                            showPopupNotification(code, notification, displayData.forceDisplay, intent)
                        } else {
                            Timber.e("Notification field for display type is null")
                        }
                    }
                } else {
                    Timber.e("Display object for DISPLAY type is null")
                }
            }

            EventType.PAYMENT_DETAILS ->
                if (message.paymentDetails != null) {
                    // Handled by PushEventHandler's static validator; this branch neither
                    // broadcasts nor posts a notification.
                    PushEventHandler.validatePaymentEvent(code, message.paymentDetails!!)
                } else {
                    Timber.e("Payment details object for PAYMENT type is null")
                }

            EventType.ACCOUNT_STATUS ->
                if (message.accountStatus != null) {
                    PushEventHandler.validateAccountStatusEvent(code, message.accountStatus!!)
                } else {
                    Timber.e("Account status object for ACCOUNT_STATUS type is null")
                }

            EventType.SEARCH ->
                if (message.search != null) {
                    // SEARCH and TARGET messages are only broadcast locally. If no receiver is
                    // registered they are not shown at all.
                    broadcastManager.sendBroadcast(
                        createEventIntent(code, message.eventType!!) { intent -> intent.putExtra("search_data", message.search) }
                    )
                } else {
                    Timber.e("Search object for SEARCH type is null")
                }

            EventType.TARGET ->
                if (message.target != null) {
                    broadcastManager.sendBroadcast(
                        createEventIntent(code, message.eventType!!) { intent -> intent.putExtra("target", message.target) }
                    )
                } else {
                    Timber.e("Target object for TARGET type is null")
                }
        }
    }

    /**
     * Показывает нотификацию появляющуюся в верхнем баре
     * @param notification нотификация
     * @param forceDisplay показывать ли всегда
     * @param intent дополнительный интент нотификации
     */
    private fun showPopupNotification(eventCode: String?, notification: PopupNotification, forceDisplay: Boolean, intent: Intent?) {
        // Shown when pushes are enabled or display is forced, and never on Android TV devices.
        if (preferences.isPushEnabled() || forceDisplay) {
            // На TV пуш-уведомления не показываются
            if (AppParams.deviceType != DeviceType.ANDROIDTV) {
                // Without a caller intent the package's launcher intent is used. With one, the
                // caller's intent keeps its action and extras but is pointed at the launcher
                // component, so the DISPLAY extras reach the launched activity.
                var launchIntent = if (intent == null) {
                    packageManager.getLaunchIntentForPackage(applicationInfo.packageName)!!
                } else {
                    intent.also { it.component = packageManager.getLaunchIntentForPackage(applicationInfo.packageName)?.component }
                }
                launchIntent.putExtra("is_opened_from_notification", true)

                // Runs after the component and the opened-from-notification flag are set, so the
                // serialised reminder data includes them.
                applyReminderData(eventCode = eventCode, intent = launchIntent)

                val notificationBuilder = createNotificationBuilder()
                    .setContentTitle(notification.title ?: resourceResolver.getStringById(R.string.app_name))
                    .setContentText(notification.body)

                // The same id serves as both notification id and PendingIntent request code. Each
                // post therefore gets its own PendingIntent, and FLAG_UPDATE_CURRENT cannot
                // overwrite the extras of an earlier notification whose intent matches.
                val notificationId = getNextNotificationId()
                notificationBuilder.setContentIntent(
                    PendingIntent.getActivity(context, notificationId, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                )
                // Показываем нотификацию
                val newNotification = notificationBuilder.build()
                postNotification(context, notificationId, newNotification)
            }
        }
    }

    private fun createNotificationBuilder(): NotificationCompat.Builder {
        // Built on the channel id created in init. Auto-cancel removes the notification once it is
        // tapped.
        val builder = NotificationCompat.Builder(context, "wink_push_channel_id")
        builder.setSmallIcon(notificationCreator.getNotificationId())
        builder.setAutoCancel(true)
        builder.extras
        builder.setColor(resourceResolver.getColor(R.color.main_orange))
        return builder
    }
}
