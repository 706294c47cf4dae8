/*
 * Small app-wide helpers: dp-to-pixel conversion, raising tiny progress values so they show, an
 * HTTP logger that writes through Timber, and a lookup of Google accounts.
 */
package ru.rt.video.app.utils

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.content.res.Resources
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

/**
 * The percent of a bar's maximum below which a started progress is raised.
 */
private const val MIN_PROGRESS_PERCENT = 3

/** Converts density-independent pixels to pixels of this device's screen. */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

/**
 * The progress to draw on a bar whose maximum is this value: a progress that was started but is
 * too small to be seen is raised to a few percent of the maximum.
 */
fun Int.getMinimumThreshold(progress: Int): Int {
    // Integer division: a maximum of 1000 gives 30, and any maximum under 67 gives at most 1, so
    // nothing is raised.
    val minimum = this * MIN_PROGRESS_PERCENT / 100
    // Zero stays zero, meaning not started, and values at or above the minimum pass through
    // unchanged; with maximum 1000, a progress of 10 becomes 30.
    return if (progress in 1 until minimum) minimum else progress
}

/**
 * An OkHttp interceptor that logs requests and responses through Timber at [level] while
 * [isEnabled] or in debug builds, and logs nothing otherwise.
 */
fun createHttpLoggingInterceptor(
    isEnabled: Boolean,
    level: HttpLoggingInterceptor.Level,
    configProvider: IConfigProvider
): HttpLoggingInterceptor =
    HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message -> Timber.d(message) }).apply {
        // Debug builds always log at level, whatever isEnabled says.
        this.level = if (isEnabled || configProvider.isDebug) level else HttpLoggingInterceptor.Level.NONE
    }

/**
 * Uses BODY, which logs headers and bodies.
 */
fun createHttpLoggingInterceptor(isEnabled: Boolean, configProvider: IConfigProvider): HttpLoggingInterceptor =
    createHttpLoggingInterceptor(isEnabled, HttpLoggingInterceptor.Level.BODY, configProvider)

/** The Google accounts on this device. */
fun getGoogleAccounts(context: Context): Array<Account> = AccountManager.get(context).getAccountsByType("com.google")
