/*
 * Handles reminders by tying together the remote API, the stored list of reminder ids and the
 * alarm manager. The dictionary comes through a Store, and each successful fetch also refills the
 * shared reminderTypes list that getReminderTypes returns. Adding or deleting a reminder pushes a
 * ReminderState to a subject that callers watch through observeReminderStates, then updates
 * alarms. Added EPG ids are appended to reminderPrefs, which setupAlarms later replays. The
 * instance registers itself as a session-expired listener, and each expiry reschedules the stored
 * alarms.
 */
package ru.rt.video.app.reminders

import android.annotation.SuppressLint
import com.nytimes.android.external.store3.base.Fetcher
import com.nytimes.android.external.store3.base.impl.StoreBuilder
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference
import ru.rt.video.app.api.IRemoteApi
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
import ru.rt.video.app.prefs.INetworkPrefs
import ru.rt.video.app.reminders.api.IRemindersAlarmManager
import ru.rt.video.app.reminders.api.IRemindersInteractor
import ru.rt.video.app.reminders.api.preference.IReminderPrefs
import ru.rt.video.app.utils.CacheManager
import ru.rt.video.app.utils.MemoryPolicyHelper
import ru.rt.video.app.utils.StoreHolder
import ru.rt.video.app.utils.registerInCacheManager
import timber.log.Timber

class RemindersInteractor(
        private val remoteApi: IRemoteApi,
        private val memoryPolicyHelper: MemoryPolicyHelper,
        private val reminderPrefs: IReminderPrefs,
        private val networkPrefs: INetworkPrefs,
        cacheManager: CacheManager,
        private val alarmManager: IRemindersAlarmManager,
        sessionIdInterceptor: SessionIdInterceptor
) : IRemindersInteractor, SessionIdInterceptor.SessionExpiredListener {

    /**
     * Filled only as a side effect of a dictionary fetch, so it stays empty until
     * getRemindersDictionary has succeeded once; it is cleared before each refill so old entries
     * don't linger.
     */
    private val reminderTypes = arrayListOf<ReminderType>()
    /**
     * A PublishSubject has no replay, so a subscriber sees only the state changes emitted after it
     * subscribes.
     */
    private val reminderStateChangedSubject = PublishSubject.create<ReminderState>()

    /**
     * The Store is keyed by Unit, so there is one dictionary entry that all callers share;
     * networkBeforeStale makes it try the network before handing back stale memory data.
     */
    private val dictionaryStoreHolder = StoreHolder {
                StoreBuilder.key<Unit, RemindersDictionary>()
                        .fetcher(object : Fetcher<RemindersDictionary, Unit> {
                            override fun fetch(key: Unit): Single<RemindersDictionary> {
                                return remoteApi.getRemindersDictionary()
                                        .doOnSuccess { dictionary ->
                                            reminderTypes.clear()
                                            reminderTypes.addAll(dictionary.items)
                                        }
                            }
                        })
                        .memoryPolicy(memoryPolicyHelper.createHourPolicy())
                        .networkBeforeStale()
                        .open()
            }.registerInCacheManager(cacheManager)

    init {
        // The WeakReference keeps the interceptor's listener list from holding this interactor
        // alive.
        sessionIdInterceptor.sessionExpiredListeners.add(WeakReference<SessionIdInterceptor.SessionExpiredListener>(this))
    }

    override fun getRemindersDictionary(): Single<RemindersDictionary> {
        return dictionaryStoreHolder.store.get(Unit)
    }

    override fun getReminder(contentType: ContentType, id: Int): Single<BaseContentItem> {
        return remoteApi.getReminder(contentType, id)
    }

    override fun getReminders(type: ContentType?, offset: Int, limit: Int): Single<RemindersList> {
        // When isHelpEnabled is false, no request is made and callers get an empty list with a
        // total of 0.
        return if (networkPrefs.isHelpEnabled) {
            remoteApi.getReminders(offset, limit, type)
        } else {
            Single.just(RemindersList(listOf(), 0))
        }
    }

    override fun addToReminders(epg: Epg): Single<ContentData> {
        // Both side effects run only after the server accepts the reminder, in this order:
        // observers are told first, then the alarm is set and the id is stored.
        return remoteApi.createReminder(ContentData(ContentType.EPG, epg.id))
                .doOnSuccess {
                    reminderStateChangedSubject.onNext(ReminderState(ContentType.EPG, epg.id, true))
                }
                .doOnSuccess {
                    saveEpgReminder(epg)
                }
    }

    /**
     * The alarm is set before the id is appended, so setupAlarms can later reschedule it from
     * reminderPrefs.
     */
    private fun saveEpgReminder(epg: Epg) {
        alarmManager.setAlarm(epg)
        val list = reminderPrefs.getReminderTimes()
        reminderPrefs.setReminderTimes(list + epg.id)
    }

    override fun observeReminderStates(): Observable<ReminderState> {
        return reminderStateChangedSubject.hide()
    }

    override fun deleteReminder(contentType: ContentType, contentId: Int): Single<ServerResponse> {
        return remoteApi.deleteReminder(contentType, contentId)
                .doOnSuccess {
                    // Observers see the removal before the alarm manager is called with the same
                    // content id.
                    reminderStateChangedSubject.onNext(ReminderState(contentType, contentId, false))
                    alarmManager.setAlarmById(contentId)
                }
    }

    override fun setupAlarms() {
        val reminderTimes = reminderPrefs.getReminderTimes()
        if (reminderTimes.isNotEmpty()) {
            // Each stored id goes through setAlarmById; an empty list leaves the alarms untouched.
            reminderTimes.forEach { time ->
                alarmManager.setAlarmById(time)
            }
        }
    }

    override fun onSessionExpired(isUserLoggedOut: Boolean, code: Int) {
        // Both arguments are ignored, so every kind of session expiry reschedules all stored
        // alarms.
        setupAlarms()
    }

    override fun getReminderTypes(): List<ReminderType> {
        // The backing list itself is returned, so a later dictionary fetch changes what a caller
        // already holds.
        return reminderTypes
    }

    @SuppressLint("CheckResult")
    override fun setupReminders() {
        // Uses the interface default, offset 0 and limit 1000, so at most 1000 EPG reminders are
        // restored; items without an epg are skipped, and errors are only logged.
        getDefaultReminders(ContentType.EPG)
                .subscribe({ remindersList ->
                    remindersList.items.forEach { baseContentItem ->
                        baseContentItem.epg?.let { epg ->
                            saveEpgReminder(epg)
                        }
                    }
                }, {
                    Timber.d(it, "Problem to setup reminders after profile switch")
                })
    }
}
