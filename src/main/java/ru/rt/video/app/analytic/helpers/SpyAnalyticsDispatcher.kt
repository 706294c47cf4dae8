package ru.rt.video.app.analytic.helpers

import android.content.Context
import ru.rt.video.app.analytic.events.AnalyticEvent

/**
 * Every dispatched event is discarded; nothing is sent or stored.
 */
class SpyAnalyticsDispatcher(
    private val context: Context
) : ISpyAnalyticsDispatcher {
    override fun dispatch(analyticEvent: AnalyticEvent) {
        // No-op
    }

    companion object
}
