/*
 * Turns raw sensor angles into orientation requests for an activity. onOrientationChanged sorts
 * each angle into a landscape or portrait band and notifies rotateListener only when the band
 * differs from the one recorded in landscapeRequested. backToPortraitIfGravityLocked resets a
 * landscape request once auto-rotation is off. Angles arrive only after enable() has been called
 * on the listener.
 */
package com.tordaria.zabava.v4.utils.orientation

import android.app.Activity
import android.content.pm.ActivityInfo
import android.provider.Settings
import android.view.OrientationEventListener
import ru.rt.video.app.common.ui.IActivityHolder

/**
 * Follows the device rotation on the buy-channel screen: turning the device sideways asks for
 * landscape, turning it back asks for portrait, unless the user locked the rotation.
 */
class BuyChannelOrientationEventListener(activityHolder: IActivityHolder) :
    OrientationEventListener(activityHolder.getActivity()) {

    /**
     * The !! throws if the holder has no activity when the listener is constructed.
     */
    val activity: Activity = activityHolder.getActivity()!!


    interface RotateListener {
        fun setRequestedOrientation(requestedOrientation: Int)
    }

    /**
     * With no listener set, the band is still recorded, so a listener set later hears only the
     * next change.
     */
    var rotateListener: RotateListener? = null

    private var landscapeRequested = false

    override fun onOrientationChanged(orientation: Int) {
        if (orientation == ORIENTATION_UNKNOWN || isGravityLocked()) return
        // Angles 60 to 120 and 240 to 300, inclusive, count as landscape: 90 or 270 asks for
        // landscape, 130 or 10 for portrait.
        val landscape = orientation in 60..120 || orientation in 240..300
        if (landscape != landscapeRequested) {
            landscapeRequested = landscape
            rotateListener?.setRequestedOrientation(
                if (landscape) ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            )
        }
    }

    /** With the rotation locked by the user, a screen left in landscape goes back to portrait. */
    fun backToPortraitIfGravityLocked() {
        if (isGravityLocked() && landscapeRequested) {
            landscapeRequested = false
            rotateListener?.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }
    }

    /**
     * Auto-rotation switched off, ACCELEROMETER_ROTATION 0, counts as locked; a missing setting
     * also reads as 0.
     */
    private fun isGravityLocked(): Boolean =
        Settings.System.getInt(activity.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 0
}
