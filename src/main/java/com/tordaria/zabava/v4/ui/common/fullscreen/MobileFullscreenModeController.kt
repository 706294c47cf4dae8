/*
 * Drives fullscreen on phones from both a button toggle and device rotation: entering requests
 * user landscape and exiting forces portrait. onOrientationChanged maps sensor angles to portrait,
 * left or right bands. When auto-rotate is on and fullscreen was not entered by the button, it
 * schedules a one-second timer whose task reads the latest band and then enters or exits
 * fullscreen. skipToNextPortrait blocks landscape entry after a forced exit until portrait is
 * seen. The three tracking fields are saved and restored together with the base flag.
 */
package com.tordaria.zabava.v4.ui.common.fullscreen

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.provider.Settings
import android.view.OrientationEventListener
import java.util.Timer
import java.util.TimerTask
import ru.rt.video.app.common.ui.IActivityHolder

class MobileFullscreenModeController(activityHolder: IActivityHolder) : BaseFullscreenModeController(activityHolder) {

    /**
     * True while a delayed task is scheduled; further band changes then only update orientation,
     * which the task reads when it fires.
     */
    private var timerPending: Boolean = false
    private var timer: Timer = Timer()
    private var skipToNextPortrait: Boolean = false
    /**
     * Set by toggleFullscreen to true when it enters and to false when it leaves; while true,
     * sensor bands are still tracked but never change the mode.
     */
    private var wasEnterWithButton: Boolean = false
    /**
     * Last band recorded from the sensor, one of the ORIENTATION_ constants in the companion.
     */
    private var orientation: Int = ORIENTATION_UNKNOWN

    override fun saveState(bundle: Bundle?) {
        super.saveState(bundle)
        bundle?.apply {
            putBoolean(BUNDLE_KEY_SKIP_TO_NEXT_PORTRAIT, skipToNextPortrait)
            putBoolean(BUNDLE_KEY_WAS_ENTER_WITH_BUTTON, wasEnterWithButton)
            putInt(BUNDLE_KEY_ORIENTATION, orientation)
        }
    }

    override fun toggleFullscreen() {
        // Read before super flips the flag, so entering from windowed mode gives true.
        wasEnterWithButton = !isFullscreen
        super.toggleFullscreen()
    }

    override fun restoreState(bundle: Bundle?) {
        super.restoreState(bundle)
        bundle?.apply {
            skipToNextPortrait = getBoolean(BUNDLE_KEY_SKIP_TO_NEXT_PORTRAIT, false)
            wasEnterWithButton = getBoolean(BUNDLE_KEY_WAS_ENTER_WITH_BUTTON, false)
            orientation = getInt(BUNDLE_KEY_ORIENTATION, ORIENTATION_UNKNOWN)
        }
    }

    override fun enterFullscreen() {
        super.enterFullscreen()
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
    }

    override fun exitFullscreen() {
        super.exitFullscreen()
        // A portrait band recorded by the sensor keeps this condition false, so a rotation-driven
        // exit never sets the skip flag.
        if (isLandscape && orientation != ORIENTATION_PORTRAIT) {
            // Exiting while landscape, with the device not held in portrait, forces portrait.
            // Landscape bands are then ignored until a portrait band clears this flag, so the
            // sensor does not re-enter fullscreen at once.
            skipToNextPortrait = true
        }
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onOrientationChanged(angle: Int) {
        when {
            // Bands: under 45 or over 315 is portrait, 225..315 is right and 45..135 is left;
            // 136..224, and a repeat of the current band, return early. For example, angle 300
            // gives right, 315 gives right and 316 gives portrait.
            this.orientation != ORIENTATION_PORTRAIT && (angle < 45 || angle > 315) -> this.orientation = ORIENTATION_PORTRAIT
            this.orientation != ORIENTATION_RIGHT && angle in 225..315 -> this.orientation = ORIENTATION_RIGHT
            this.orientation != ORIENTATION_LEFT && angle in 45..135 -> this.orientation = ORIENTATION_LEFT
            else -> return
        }
        // Режим переключается по повороту с задержкой, только при включённом автоповороте
        // и если полноэкранный режим не был включён кнопкой
        if (Settings.System.getInt(activity.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
            if (!wasEnterWithButton) {
                // A flat device reports -1, which the first branch above records as portrait, but
                // no task is scheduled for it here.
                if (angle != OrientationEventListener.ORIENTATION_UNKNOWN) {
                    if (!timerPending) {
                        timerPending = true
                        timer.cancel()
                        timer = Timer()
                        timer.schedule(object : TimerTask() {
                            override fun run() {
                                when (this@MobileFullscreenModeController.orientation) {
                                    ORIENTATION_LEFT -> {
                                        if (!skipToNextPortrait) {
                                            isFullscreen = true
                                            enterFullscreen()
                                        }
                                    }
                                    // Portrait always exits and clears the skip flag, which lets
                                    // landscape bands enter fullscreen again.
                                    ORIENTATION_PORTRAIT -> {
                                        skipToNextPortrait = false
                                        isFullscreen = false
                                        exitFullscreen()
                                    }
                                    ORIENTATION_RIGHT -> {
                                        if (!skipToNextPortrait) {
                                            isFullscreen = true
                                            enterFullscreen()
                                        }
                                    }
                                }
                                timerPending = false
                            }
                        }, 1000)
                    }
                }
            }
        }
    }

    companion object {
        private const val BUNDLE_KEY_SKIP_TO_NEXT_PORTRAIT = "skip_to_next_portrait"
        private const val BUNDLE_KEY_WAS_ENTER_WITH_BUTTON = "was_enter_with_button"
        private const val BUNDLE_KEY_ORIENTATION = "orientation"
        private const val ORIENTATION_PORTRAIT = 0
        private const val ORIENTATION_RIGHT = 1
        private const val ORIENTATION_LEFT = 2
        private const val ORIENTATION_UNKNOWN = -1
    }
}
