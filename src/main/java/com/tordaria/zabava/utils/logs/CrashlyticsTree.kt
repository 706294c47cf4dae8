/*
 * Overrides only log, so every priority Timber passes in reaches Crashlytics; a throwable is also
 * recorded on its own as a non-fatal exception.
 */
package com.tordaria.zabava.utils.logs

import com.crashlytics.android.Crashlytics
import timber.log.Timber

/**
 * Sends the app's log lines, and the exceptions logged with them, to crash reporting.
 */
class CrashlyticsTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        Crashlytics.log(priority, tag, message)
        if (t != null) Crashlytics.logException(t)
    }
}
