/*
 * Holds the list of spy analytics events still waiting to be sent.
 */
package ru.rt.video.app.analytic.repository

import java.util.ArrayList

import ru.rt.video.app.analytic.events.AnalyticEvent

interface IAnalyticsRepository {
    var notSentEvents: ArrayList<AnalyticEvent>
}
