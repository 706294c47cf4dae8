/*
 * Contract for handing each analytic event to a single dispatch call.
 */
package ru.rt.video.app.analytic.helpers

import ru.rt.video.app.analytic.events.AnalyticEvent

interface ISpyAnalyticsDispatcher {
    fun dispatch(analyticEvent: AnalyticEvent)
}
