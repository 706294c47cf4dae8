/*
 * Turns app foreground and background changes into analytic events. ON_PAUSE sends an app-closed
 * event of type BACKGROUND, and ON_RESUME sends an app-started event of type THE_USER_IS_BACK.
 */
package ru.rt.video.app.analytic

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import ru.rt.video.app.analytic.events.AnalyticExitTypes
import ru.rt.video.app.analytic.events.AnalyticLaunchTypes
import ru.rt.video.app.analytic.prefs.IAnalyticPrefs
import timber.log.Timber

class AppLifecycleObserver(val analyticManager: AnalyticManager, val corePreferences: IAnalyticPrefs) : LifecycleObserver {

    // Set from outside to skip the next resume event
    var firstStart = false

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onAppPaused() {
        Timber.d("Lifecycle: PAUSED!")
        analyticManager.sendAppClosedEvent(AnalyticExitTypes.BACKGROUND)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onAppResumed() {
        // If firstStart was set to true, the first resume sends nothing and clears the flag. Every
        // resume after that sends an event.
        if (firstStart) {
            Timber.d("Lifecycle: RESUMED skipped (first start)")
            firstStart = false
        } else {
            Timber.d("Lifecycle: RESUMED!")
            analyticManager.sendAppStartedEvent(AnalyticLaunchTypes.THE_USER_IS_BACK)
        }
    }
}
