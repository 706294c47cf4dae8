/*
 * Declares the analytics objects the component exposes to other components: the two managers, the
 * lifecycle observer, the log manager and the player helpers.
 */
package ru.rt.video.app.analytic.di

import ru.rt.video.app.analytic.AnalyticManager
import ru.rt.video.app.analytic.AppLifecycleObserver
import ru.rt.video.app.analytic.AppsFlyerAnalyticManager
import ru.rt.video.app.analytic.helpers.MediaPlayerAnalyticsHelper
import ru.rt.video.app.analytic.helpers.TvPlayerAnalyticsHelper
import ru.rt.video.app.analytic.log.LogSpyManager

interface IAnalyticsProvider {
    fun getAppsFlyerAnalyticManager(): AppsFlyerAnalyticManager
    fun getAnalyticManager(): AnalyticManager
    fun getAppLifecycleObserver(): AppLifecycleObserver
    /**
     * This is the same singleton LogSpyManager that SpyLoggerInterceptor writes to.
     */
    fun getLogSpyManager(): LogSpyManager
    fun getMediaPlayerAnalyticsHelper(): MediaPlayerAnalyticsHelper
    fun getTvPlayerAnalyticsHelper(): TvPlayerAnalyticsHelper
}
