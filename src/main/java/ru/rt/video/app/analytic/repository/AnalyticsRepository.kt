/*
 * Stores the queue of unsent spy analytics events in SharedPreferences under a single key, through
 * ObjectPreference.
 */
package ru.rt.video.app.analytic.repository

import android.content.SharedPreferences

import java.util.ArrayList

import ru.rt.video.app.analytic.events.AnalyticEvent
import ru.rt.video.app.utils.prefs.ObjectPreference

class AnalyticsRepository(
    preferences: SharedPreferences
) : IAnalyticsRepository {

    private val notSentEventsPreference = ObjectPreference<ArrayList<AnalyticEvent>>(preferences, "not_sent_spy_events")

    /**
     * Reading gives an empty list when nothing is stored, and each write replaces the whole stored
     * list.
     */
    override var notSentEvents: ArrayList<AnalyticEvent>
        get() = notSentEventsPreference.getOrDefault(arrayListOf())
        set(events) = notSentEventsPreference.setValue(events)
}
