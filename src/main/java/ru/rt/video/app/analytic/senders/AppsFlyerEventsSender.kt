/*
 * Android Context-based sender whose sendEvent returns a Completable from fromAction, so its
 * action runs only on subscription.
 */
package ru.rt.video.app.analytic.senders

import android.content.Context

import io.reactivex.Completable

import ru.rt.video.app.analytic.events.AnalyticEvent

class AppsFlyerEventsSender(
    private val context: Context
) : AnalyticEventsSender {
    override fun sendEvent(analyticEvent: AnalyticEvent): Completable {
        return Completable.fromAction {
        }
    }
}
