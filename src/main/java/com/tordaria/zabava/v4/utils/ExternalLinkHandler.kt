/*
 * Provides a custom-tab fallback that opens the URI in the in-app WEB screen through the router,
 * replacing the current screen.
 */
package com.tordaria.zabava.v4.utils

import android.app.Activity
import android.net.Uri
import com.tordaria.zabava.v4.ui.web.utils.CustomTabActivityHelper
import ru.rt.video.app.common.ui.IActivityHolder
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.navigation.api.Screens

class ExternalLinkHandler(val activityHolder: IActivityHolder) {

    inner class WebViewFallback(private val router: IRouter) : CustomTabActivityHelper.CustomTabFallback {
        override fun openUri(activity: Activity, uri: Uri) {
            router.replaceWithScreenData(Screens.WEB, uri)
        }
    }
}
