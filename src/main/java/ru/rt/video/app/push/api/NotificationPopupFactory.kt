/*
 * Contract for showing a popup from an intent; PushNotificationReceiver forwards each received
 * intent here.
 */
package ru.rt.video.app.push.api

import android.content.Intent

interface NotificationPopupFactory {
    fun showPopup(intent: Intent)
}
