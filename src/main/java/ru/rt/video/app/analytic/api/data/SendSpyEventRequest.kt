/*
 * Request body holding a list of analytic events. The vararg constructor turns its arguments into
 * that list, so one event gives a one-element list.
 */
package ru.rt.video.app.analytic.api.data

import ru.rt.video.app.analytic.events.AnalyticEvent

data class SendSpyEventRequest(
    val events: List<AnalyticEvent>
) {
    constructor(vararg events: AnalyticEvent) : this(events.toList())
}
