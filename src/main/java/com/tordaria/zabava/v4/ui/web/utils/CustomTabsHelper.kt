package com.tordaria.zabava.v4.ui.web.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import timber.log.Timber

internal object CustomTabsHelper {

    private var customTabsPackage: String? = null

    /**
     * @return If the user has set the default VIEW intent handler to a specific app.
     */
    internal fun hasSpecializedHandler(context: Context, intent: Intent): Boolean {
        var result: Boolean
        try {
            // GET_RESOLVED_FILTER makes each ResolveInfo carry its filter; without it every filter
            // is null, every entry is skipped and the result is false.
            val handlers = context.packageManager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER)
            result = false
            // only the first handler with a filter and an activity decides the result
            for (resolveInfo in handlers) {
                val filter = resolveInfo.filter ?: continue
                if (resolveInfo.activityInfo == null) continue
                // A handler counts as specialized only if its filter names both a data authority
                // and a data path.
                result = filter.countDataAuthorities() > 0 && filter.countDataPaths() > 0
                break
            }
        } catch (e: RuntimeException) {
            Timber.e("Runtime exception while getting specialized handlers")
            result = false
        }
        return result
    }
}
