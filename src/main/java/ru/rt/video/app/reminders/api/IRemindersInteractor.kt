/*
 * Declares the reminders API that RemindersInteractor implements: dictionary and reminder queries,
 * adding and deleting reminders, a stream of state changes, and alarm setup. It extends the
 * session-expired listener, so every implementation must also handle session expiry.
 */
package ru.rt.video.app.reminders.api

import io.reactivex.Observable
import io.reactivex.Single
import ru.rt.video.app.api.interceptor.SessionIdInterceptor
import ru.rt.video.app.networkdata.data.BaseContentItem
import ru.rt.video.app.networkdata.data.ContentData
import ru.rt.video.app.networkdata.data.ContentType
import ru.rt.video.app.networkdata.data.Epg
import ru.rt.video.app.networkdata.data.ReminderState
import ru.rt.video.app.networkdata.data.ReminderType
import ru.rt.video.app.networkdata.data.RemindersDictionary
import ru.rt.video.app.networkdata.data.RemindersList
import ru.rt.video.app.networkdata.data.ServerResponse

interface IRemindersInteractor : SessionIdInterceptor.SessionExpiredListener {
    fun getRemindersDictionary(): Single<RemindersDictionary>
    fun getReminder(contentType: ContentType, id: Int): Single<BaseContentItem>
    fun getReminders(type: ContentType?, offset: Int, limit: Int): Single<RemindersList>
    fun addToReminders(epg: Epg): Single<ContentData>
    fun observeReminderStates(): Observable<ReminderState>
    fun deleteReminder(contentType: ContentType, contentId: Int): Single<ServerResponse>
    fun setupAlarms()
    fun getReminderTypes(): List<ReminderType>
    fun setupReminders()

    /**
     * The first page only: offset 0, limit 1000. With 1200 reminders of that type, the last 200
     * are not returned.
     */
    fun getDefaultReminders(type: ContentType): Single<RemindersList> = getReminders(type, 0, 1000)
}
