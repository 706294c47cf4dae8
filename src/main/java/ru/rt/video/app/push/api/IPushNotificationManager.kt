/*
 * Contract for displaying a notification built from a received push message.
 */
package ru.rt.video.app.push.api

import ru.rt.video.app.networkdata.data.push.PushMessage

interface IPushNotificationManager {
    fun showNotification(pushMessage: PushMessage)
}
