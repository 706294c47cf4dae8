/*
 * Contract for the push-related preferences that implementers read and write, and it extends
 * IInjectHelper. The push token is nullable both when read and when set.
 */
package ru.rt.video.app.push.api

import ru.rt.video.app.networkdata.data.Epg
import ru.rt.video.app.push.api.qa.QaPushMessage
import ru.rt.video.app.utils.IInjectHelper

interface IPushPrefs : IInjectHelper {
    fun getSessionId(): String

    val isQaPushesLoggingEnabled: Boolean

    fun isPushEnabled(): Boolean

    val pushToken: String?

    fun setPushToken(token: String?)

    fun setLastPushId(pushId: String?)

    fun isEpgNotificationEnabled(epg: Epg): Boolean

    fun clearPushState()

    fun saveQaPushMessage(pushMessage: QaPushMessage)
}
