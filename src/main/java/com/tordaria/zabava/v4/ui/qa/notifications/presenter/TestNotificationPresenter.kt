/*
 * Drives the notification test screen. On first attach it loads every channel, fetches their EPG
 * and shows programs starting more than two minutes from now, ordered by start time.
 * updateReminder fetches the default EPG reminders and passes them to UpdateReminderConsumer,
 * which calls back into removeReminder or addReminder. Each chain goes through ioToMainSingle with
 * rxSchedulersAbs, and its disposable is registered with unsubscribeOnDestroy so it ends with the
 * presenter.
 */
package com.tordaria.zabava.v4.ui.qa.notifications.presenter

import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.qa.notifications.view.TestNotificationView
import java.util.Date
import java.util.concurrent.TimeUnit
import ru.rt.video.app.common.ui.moxy.BaseMvpPresenter
import ru.rt.video.app.domain.api.tv.ITvInteractor
import ru.rt.video.app.networkdata.data.ContentType
import ru.rt.video.app.networkdata.data.Epg
import ru.rt.video.app.reminders.api.IRemindersInteractor
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import ru.rt.video.app.utils.rx.ioToMainSingle
import timber.log.Timber

class TestNotificationPresenter(
    private val tvInteractor: ITvInteractor,
    val remindersInteractor: IRemindersInteractor,
    val rxSchedulersAbs: RxSchedulersAbs,
    private val resourceResolver: IResourceResolver
) : BaseMvpPresenter<TestNotificationView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Channel ids from loadChannels feed getChannelsEpg; the per-channel program lists in the
        // response are then flattened into one list.
        val disposable = tvInteractor.loadChannels()
            .map { channels ->
                val ids = mutableListOf<Int>()
                for (channel in channels) ids.add(channel.id)
                return@map ids
            }.flatMap {
                tvInteractor.getChannelsEpg(it)
            }
            .map { epgPairs ->
                val allPrograms = mutableListOf<Epg>()
                for (programs in epgPairs.items) {
                    allPrograms.addAll(programs.channelPrograms)
                }
                // Keeps programs passing isStartAfterLeadTime, sorted by start millis; at 12:00 a
                // program starting 12:01 is dropped and one at 12:05 is kept.
                return@map allPrograms
                    .filter { isStartAfterLeadTime(it.startTime) }
                    .sortedBy { it.startTime.time }
            }
            .ioToMainSingle(rxSchedulersAbs)
            .subscribe(
                {
                    viewState.showLoadedData(it)
                },
                {
                    // Load errors are only logged, so the view gets no data and no error message.
                    Timber.e(it)
                }
            )
        unsubscribeOnDestroy(disposable)
    }

    /**
     * Returns true only when startTime is strictly after now plus two minutes; a program starting
     * exactly at that instant returns false.
     */
    private fun isStartAfterLeadTime(startTime: Date): Boolean {
        val now = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(2)
        val testStartTime = Date(now)
        return testStartTime.before(startTime)
    }

    /**
     * Toggles the reminder of the program: removed if one exists, added otherwise.
     */
    fun updateReminder(epg: Epg) {
        // The reminder list is fetched again on every call, so the add-or-remove choice follows
        // the list at call time.
        val disposable = remindersInteractor.getDefaultReminders(ContentType.EPG)
            .ioToMainSingle(rxSchedulersAbs)
            .subscribe(UpdateReminderConsumer(this, epg), UpdateReminderErrorConsumer)
        unsubscribeOnDestroy(disposable)
    }

    fun removeReminder(id: Int) {
        val disposable = remindersInteractor.deleteReminder(ContentType.EPG, id)
            .ioToMainSingle(rxSchedulersAbs)
            .subscribe(
                {
                    // Success and failure both go to the view as string resources; the failure is
                    // also logged.
                    viewState.showMessage(resourceResolver.getStringById(R.string.notification_view_remove_epg_success))
                },
                {
                    viewState.showErrorMessage(resourceResolver.getStringById(R.string.problem_to_remove_from_reminders))
                    Timber.e(it)
                }
            )

        unsubscribeOnDestroy(disposable)
    }

    fun addReminder(epg: Epg) {
        // Mirrors removeReminder: a success message, or an error message plus a log entry on
        // failure.
        val disposable = remindersInteractor.addToReminders(epg)
            .ioToMainSingle(rxSchedulersAbs)
            .subscribe(
                {
                    viewState.showMessage(resourceResolver.getStringById(R.string.notification_view_add_epg_success))
                },
                {
                    viewState.showErrorMessage(resourceResolver.getStringById(R.string.problem_to_add_to_reminders))
                    Timber.e(it)
                }
            )

        unsubscribeOnDestroy(disposable)
    }
}
