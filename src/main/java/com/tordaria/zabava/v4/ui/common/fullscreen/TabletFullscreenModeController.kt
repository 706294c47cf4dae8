/*
 * Tablet variant that ignores the sensor and switches only on explicit calls. Entering locks the
 * activity to user landscape, and exiting returns it to the user-controlled orientation. An
 * optional callback is told of each change made while the screen is landscape.
 */
package com.tordaria.zabava.v4.ui.common.fullscreen

import android.content.pm.ActivityInfo
import ru.rt.video.app.common.ui.IActivityHolder

class TabletFullscreenModeController(activityHolder: IActivityHolder) :
    BaseFullscreenModeController(activityHolder) {

    private var customAction: TabletFullscreenCustomAction? = null

    /**
     * Empty, so the sensor listener is never started and onOrientationChanged receives nothing.
     */
    override fun enable() {}

    override fun enterFullscreen() {
        super.enterFullscreen()
        setSensorLandscape()
        if (isLandscape) {
            customAction?.onFullscreenChanged()
        }
    }

    override fun exitFullscreen() {
        super.exitFullscreen()
        setLandscape()
        if (isLandscape) {
            customAction?.onFullscreenChanged()
        }
    }

    fun setCustomAction(action: TabletFullscreenCustomAction) {
        customAction = action
    }

    fun setSensorLandscape() {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
    }

    fun setLandscape() {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
    }

    override fun onOrientationChanged(orientation: Int) {}

    /**
     * Кастомное дейстиве, выполняемое при переходеFullscreen <=> Windowed.
     */
    interface TabletFullscreenCustomAction {
        fun onFullscreenChanged()
    }
}
