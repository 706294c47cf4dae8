/*
 * A broadcast receiver that passes every intent it receives straight to the injected popup
 * factory. It does no filtering of its own and ignores the context.
 */
package ru.rt.video.app.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import ru.rt.video.app.push.api.NotificationPopupFactory

class PushNotificationReceiver(private val notificationPopupFactory: NotificationPopupFactory) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        notificationPopupFactory.showPopup(intent)
    }
}
