/*
 * Contract for showing a response notification built from a push message.
 */
package ru.rt.video.app.push.api

import ru.rt.video.app.networkdata.data.push.PushMessage

interface IResponseNotificationManager {
    fun showResponseNotification(pushMessage: PushMessage)
}
