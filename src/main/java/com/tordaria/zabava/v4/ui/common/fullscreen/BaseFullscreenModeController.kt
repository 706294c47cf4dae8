/*
 * Keeps the fullscreen flag that subclasses act on, saving it to a Bundle under FULLSCREEN_KEY and
 * restoring it from one, and flips it through the open enter and exit hooks. It is also an
 * OrientationEventListener built from the holder's activity at SENSOR_DELAY_UI. The activity is
 * fetched from the holder again on every access.
 */
package com.tordaria.zabava.v4.ui.common.fullscreen

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.hardware.SensorManager
import android.os.Bundle
import android.view.OrientationEventListener
import ru.rt.video.app.common.ui.IActivityHolder

abstract class BaseFullscreenModeController(
    private val activityHolder: IActivityHolder
) : OrientationEventListener(activityHolder.getActivity() as Context, SensorManager.SENSOR_DELAY_UI) {

    var isFullscreen: Boolean = false

    protected val activity: Activity
        get() = activityHolder.getActivity() as Activity

    open fun saveState(bundle: Bundle?) {
        bundle?.putBoolean(FULLSCREEN_KEY, isFullscreen)
    }

    /**
     * A null bundle leaves the current flag unchanged; a bundle without the key gives false.
     */
    open fun restoreState(bundle: Bundle?) {
        if (bundle != null) {
            isFullscreen = bundle.getBoolean(FULLSCREEN_KEY, false)
        }
    }

    open fun enterFullscreen() {
        isFullscreen = true
    }

    open fun exitFullscreen() {
        isFullscreen = false
    }

    /**
     * Returns true only when fullscreen was on; the flag is already false by the time the
     * exitFullscreen hook runs.
     */
    fun exitFullscreenIfActive(): Boolean {
        return if (isFullscreen) {
            isFullscreen = false
            exitFullscreen()
            true
        } else {
            false
        }
    }

    open fun toggleFullscreen() {
        if (isFullscreen) exitFullscreen() else enterFullscreen()
    }

    protected val isLandscape: Boolean
        get() = activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    companion object {
        private const val FULLSCREEN_KEY = "fullscreen"
    }
}
