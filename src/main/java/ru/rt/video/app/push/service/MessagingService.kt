/*
 * Handles each incoming Firebase message in four steps. It injects the service, records a QA copy
 * of the message when logging is on, turns the payload into a PushMessage and hands it to
 * PushNotificationManager for display. A data payload takes priority: each entry becomes a field
 * of one JSON object that Gson maps to PushMessage. Only when the data is empty is a PushMessage
 * built from the notification's title and body.
 */
package ru.rt.video.app.push.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive

import java.io.StringReader
import java.util.Date
import java.util.HashMap

import me.dalvilia.injectionmanager.support.CompatInjectionManager

import ru.rt.video.app.networkdata.data.push.PopupNotification
import ru.rt.video.app.networkdata.data.push.PushMessage
import ru.rt.video.app.push.api.IPushPrefs
import ru.rt.video.app.push.api.qa.QaPushMessage
import ru.rt.video.app.push.di.PushComponent
import ru.rt.video.app.push.internal.PushNotificationManager
import ru.rt.video.app.utils.IConfigProvider

import timber.log.Timber

class MessagingService : FirebaseMessagingService() {

    lateinit var preferences: IPushPrefs

    lateinit var configProvider: IConfigProvider

    lateinit var gson: Gson

    lateinit var pushNotificationManager: PushNotificationManager

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // Injection is repeated on every message so the lateinit fields below are set before use.
        CompatInjectionManager.getInstance()
            .findComponent<PushComponent>().injectMessagingService(this)

        // Messages are dropped while the push setup is not marked injected.
        if (!preferences.isInjected) return

        val pushMessageId = message.messageId
        val time = message.sentTime
        val date = Date(time)
        val data = HashMap(message.data)
        // With no notification, both pairs still exist with null values, so the QA payload always
        // has these two keys.
        val pair = message.notification.let {
            Pair("notificationTitle", it?.title)
        }
        val pair2 = message.notification.let {
            Pair("notificationBody", it?.body)
        }
        val notificationPayload = hashMapOf<String, String?>(
            pair,
            pair2
        )

        val ttl = message.ttl
        val pushMessage = QaPushMessage(pushMessageId, date, data, notificationPayload, ttl)

        Timber.d("Push received: $pushMessage")
        // The QA copy is saved only in debug builds or when QA push logging is enabled.
        if (configProvider.isDebug || preferences.isQaPushesLoggingEnabled) {
            preferences.saveQaPushMessage(pushMessage)
        }

        try {
            val pushMessageModel = if (message.data.isNotEmpty()) {
                val jsonObject = JsonObject()
                val jsonParser = JsonParser()

                message.data.forEach {
                    val key = it.key
                    val value = it.value

                    // Each value is parsed as JSON so nested objects in data strings map onto
                    // PushMessage fields. If parsing throws, the raw value is kept as a string, or
                    // JsonNull if null.
                    try {
                        jsonObject.add(key, jsonParser.parse(StringReader(value)))
                    } catch (ex: Exception) {
                        jsonObject.add(key, if (value == null) JsonNull.INSTANCE else JsonPrimitive(value))
                    }
                }

                gson.fromJson(jsonObject, PushMessage::class.java)
            } else {
                // With no data and no notification the model is null and nothing is shown.
                message.notification?.let {
                    val popupNotification = PopupNotification(
                        body = it.body,
                        sound = null,
                        title = it.title
                    )
                    PushMessage(notification = popupNotification)
                }
            }
            pushMessageModel?.let { pushNotificationManager.showNotification(it) }
        } catch (ex: Exception) {
            Timber.w(ex, "Error while parsing push message. Data = ${message.data}")
        }
    }
}
