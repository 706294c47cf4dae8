/*
 * Logs errors from the updateReminder reminder lookup; the view is not told.
 */
package com.tordaria.zabava.v4.ui.qa.notifications.presenter

import io.reactivex.functions.Consumer
import timber.log.Timber

object UpdateReminderErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable?) {
        Timber.e(e)
    }
}
