/*
 * Handles push messages that arrive as answers to requests, in a reduced form of
 * PushNotificationManager.showNotification. It runs no event handler, no code-specific side
 * effects and no system-notification fallback. Only a DISPLAY message with display data does
 * anything: it is turned into a local broadcast with the shared intent builder. The other types
 * only log when their payload is missing.
 */
package ru.rt.video.app.push.internal

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import ru.rt.video.app.networkdata.data.push.EventType
import ru.rt.video.app.networkdata.data.push.PushMessage
import ru.rt.video.app.push.api.IResponseNotificationManager
import timber.log.Timber

/**
 * Класс для обработки пуш сообщений, пришедших в ответ на запрос
 */
class ResponseNotificationManager(
    private val broadcastManager: LocalBroadcastManager,
    private val pushNotificationManager: PushNotificationManager
) : IResponseNotificationManager {

    /**
     * Отображает ответ нотифакации
     */
    override fun showResponseNotification(message: PushMessage) {
        // Unlike PushNotificationManager, a missing code is logged and the message dropped, not
        // shown as a popup.
        val code = message.eventCode
        if (code == null) {
            Timber.e("Event code is null or unknown type")
            return
        }

        val eventType = message.eventType ?: return
        when (eventType) {
            EventType.DISPLAY -> {
                if (message.display != null) {
                    val intent: Intent = PushNotificationManager.createDisplayNotificationIntent(code, message.display!!)
                    // False means no local receiver matched. The response is then only logged at
                    // debug level and nothing else is shown.
                    if (!broadcastManager.sendBroadcast(intent)) {
                        Timber.d("couldn't send a local broadcast in processing of a *response* notification, maybe app was backgrounded during our request to the server.")
                    }
                } else {
                    Timber.e("Display object for DISPLAY type is null")
                }
            }

            // This type and those below are only checked for a missing payload; a present payload
            // triggers no action here.
            EventType.PAYMENT_DETAILS ->
                if (message.paymentDetails == null) {
                    Timber.e("Payment details object for PAYMENT type is null")
                }

            EventType.ACCOUNT_STATUS ->
                if (message.accountStatus == null) {
                    Timber.e("Account status object for ACCOUNT_STATUS type is null")
                }

            EventType.SEARCH ->
                if (message.search == null) {
                    Timber.e("Search object for SEARCH type is null")
                }

            EventType.TARGET ->
                if (message.target == null) {
                    Timber.e("Target object for TARGET type is null")
                }
        }
    }
}
