/*
 * Reads the fields of a push notification back out of an Intent's extras, one key per getter, and
 * applies a fixed default where a key may be missing. None of the getters writes to the intent.
 */
package ru.rt.video.app.push

import android.content.Intent

import java.io.Serializable

import ru.rt.video.app.networkdata.data.mediaview.Target
import ru.rt.video.app.networkdata.data.push.EventType
import ru.rt.video.app.networkdata.data.push.Item
import ru.rt.video.app.networkdata.data.push.PushDisplayType

object NotificationExtras {
    @JvmStatic
    fun isOpenedFromNotification(intent: Intent): Boolean = intent.getBooleanExtra("is_opened_from_notification", false)

    @JvmStatic
    fun isProcessNotificationAction(intent: Intent): Boolean = intent.action == "action_process_notification"

    /**
     * The intent must carry event_code, because the non-null assertion throws if the extra is
     * absent.
     */
    @JvmStatic
    fun getEventCode(intent: Intent): String = intent.getStringExtra("event_code")!!

    /**
     * If the extra is missing or is not an EventType, the cast throws. getTarget and getItem use
     * safe casts and return null instead.
     */
    @JvmStatic
    fun getEventType(intent: Intent): EventType = intent.getSerializableExtra("event_type") as EventType

    @JvmStatic
    fun getTarget(intent: Intent): Target<*>? = intent.getSerializableExtra("target") as? Target<*>

    @JvmStatic
    fun getMessage(intent: Intent): String = intent.getStringExtra("message") ?: ""

    /**
     * Defaults to true, so an intent without this flag counts as cancellable.
     */
    @JvmStatic
    fun isCancellable(intent: Intent): Boolean = intent.getBooleanExtra("is_cancellable", true)

    @JvmStatic
    fun getDuration(intent: Intent): Int = intent.getIntExtra("duration", 0)

    /**
     * Returns the raw Serializable without checking its type, so a value of any type passes
     * through. Only a missing extra falls back to PANEL.
     */
    @JvmStatic
    fun getDisplayType(intent: Intent): Serializable = intent.getSerializableExtra("display_type") ?: PushDisplayType.PANEL

    @JvmStatic
    fun getItem(intent: Intent): Item? = intent.getSerializableExtra("item") as? Item
}
