/*
 * Launches a URI as a custom tab and, if Android finds no activity for it, passes the URI to an
 * optional fallback.
 */
package com.tordaria.zabava.v4.ui.web.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/**
 * Opens a link in a custom tab; where no browser can take it, the fallback opens it.
 */
object CustomTabActivityHelper {

    interface CustomTabFallback {
        fun openUri(activity: Activity, uri: Uri)
    }

    @JvmStatic
    fun openCustomTab(activity: Activity, customTabsIntent: CustomTabsIntent, uri: Uri, fallback: CustomTabFallback?) {
        try {
            customTabsIntent.launchUrl(activity, uri)
        } catch (e: ActivityNotFoundException) {
            // With a null fallback the link is not opened and the exception is dropped.
            fallback?.openUri(activity, uri)
        }
    }
}
