/*
 * Decides when to ask the user to rate the app, using counters kept in IAppRatingPrefs. accept()
 * updates them per event: each app start bumps a counter and stamps a time on the first one; each
 * watched item bumps the rating state; success resets the prefs and cancel zeroes the state. After
 * each watched-content event, shouldShowRating copies the prefs into a ShowRatingConditions
 * snapshot and, if every threshold holds, emits true on showDialogEventSubject.
 */
package ru.rt.video.app.domain.rating

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import ru.rt.video.app.domain.api.preference.IAppRatingPrefs
import ru.rt.video.app.domain.api.raiting.AppRatingEvent
import ru.rt.video.app.domain.api.raiting.RatingService
import ru.rt.video.app.prefs.INetworkPrefs

class AppRatingService(
    private val appRatingPrefs: IAppRatingPrefs,
    private val networkPrefs: INetworkPrefs
) : RatingService {

    private data class ShowRatingConditions(
        val isLoggedIn: Boolean,
        val openedAppCount: Int,
        val watchedContentCount: Int,
        val timeSinceFirstLaunch: Long,
        val currentTime: Long
    )

    private val showDialogEventSubject = PublishSubject.create<Boolean>()
    private val showDialogEvents: Observable<Boolean> = showDialogEventSubject.hide()

    private fun meetsShowConditions(conditions: ShowRatingConditions): Boolean {
        /**
         * All four must hold: at least 8 watched, at least 5 opens, the flag true, and 72 whole
         * hours elapsed; toHours truncates, so 71.9 hours counts as 71 and fails.
         */
        return conditions.watchedContentCount >= 8
                && conditions.openedAppCount >= 5
                && conditions.isLoggedIn
                && TimeUnit.MILLISECONDS.toHours(conditions.currentTime - conditions.timeSinceFirstLaunch) >= 72L
    }

    private fun buildShowRatingConditions(currentTime: Long): ShowRatingConditions {
        // Arguments are positional: the help flag fills isLoggedIn, the rating counter fills
        // openedAppCount, the rating state fills watchedContentCount and the last rating time
        // fills timeSinceFirstLaunch.
        return ShowRatingConditions(
            networkPrefs.isHelpEnabled,
            appRatingPrefs.getRatingCounter(),
            appRatingPrefs.getRatingState(),
            appRatingPrefs.getLastRatingTime(),
            currentTime
        )
    }

    override fun shouldShowRating(currentTime: Long): Boolean {
        // When isRatingEnabled() is true, this returns false without reading any counters.
        if (appRatingPrefs.isRatingEnabled()) {
            return false
        }
        return meetsShowConditions(buildShowRatingConditions(currentTime))
    }

    override fun accept(event: AppRatingEvent) {
        when (event) {
            AppRatingEvent.AppStarted -> {
                var counter = appRatingPrefs.getRatingCounter()

                // The time is written only while the counter is 0, so later starts leave it
                // unchanged.
                if (counter == 0) {
                    appRatingPrefs.setLastRatingTime(System.currentTimeMillis())
                }
                counter++
                appRatingPrefs.setRatingCounter(counter)
            }
            AppRatingEvent.RateAppSuccess -> {
                appRatingPrefs.resetRating()
            }
            AppRatingEvent.RateAppCanceled -> {
                appRatingPrefs.setRatingState(0)
            }
            is AppRatingEvent.UserWatchedContent -> {
                // The count rises before the check, so the eighth watched item can itself trigger
                // the dialog.
                appRatingPrefs.setRatingState(appRatingPrefs.getRatingState() + 1)
                if (shouldShowRating(event.currentTime)) {
                    showDialogEventSubject.onNext(true)
                }
            }
        }
    }
}
