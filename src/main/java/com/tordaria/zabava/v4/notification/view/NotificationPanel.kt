/*
 * Shows a notification message in a popup over the activity, with an optional close button and
 * optional timed auto-dismiss. The init block inflates the layout, sizes the popup and wires the
 * click handlers. It then starts a seconds timer whose subscription is kept in a composite, and
 * that composite is cleared when the popup is dismissed in any way.
 */
package com.tordaria.zabava.v4.notification.view

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tordaria.zabava.v4.app4.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import ru.rt.video.app.ext.rx.addTo
import ru.rt.video.app.ext.view.makeVisible

/**
 * Popup panel that shows a notification message on top of the activity.
 */
class NotificationPanel(
    activity: Activity, message: String, duration: Int,
    showCloseButton: Boolean, onNotificationClick: () -> Boolean
) : PopupWindow(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT) {

    /**
     * Holds the auto-dismiss timer subscription, which is cleared on dismiss so the timer cannot
     * fire on a closed popup.
     */
    private val disposables = CompositeDisposable()

    init {
        contentView = LayoutInflater.from(activity).inflate(R.layout.push_notification_panel_dialog, null)

        // Height comes from a fixed dimension and replaces the WRAP_CONTENT height passed to the
        // constructor.
        height = activity.resources.getDimensionPixelOffset(R.dimen.notification_popup_height)
        // Only tablets in landscape get a fixed width; phones and portrait tablets use the display
        // width minus margins.
        if (activity.resources.getBoolean(R.bool.isTablet)
            && activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            width = activity.resources.getDimensionPixelOffset(R.dimen.notification_popup_width_tablet_land)
        } else {
            setWidthFromDisplay(activity)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            elevation = 5.0f
        }
        animationStyle = R.style.NotificationAnimationStyle

        // Tapping the body runs the caller's handler, and the popup closes only when that handler
        // returns true.
        contentView.findViewById<ConstraintLayout>(R.id.popupWindow)!!.setOnClickListener {
            if (onNotificationClick.invoke()) {
                dismiss()
            }
        }

        if (showCloseButton) {
            contentView.findViewById<ImageView>(R.id.notificationClose)!!.makeVisible()
            contentView.findViewById<ImageView>(R.id.notificationClose)!!
                .setOnClickListener {
                    dismiss()
                }
        }

        contentView.findViewById<TextView>(R.id.notificationText)!!.text = message

        // releases the auto-dismiss timer
        setOnDismissListener { disposables.clear() }
        // A zero duration starts no timer, so the popup stays until it is tapped or closed; a
        // duration of 5 dismisses it after 5 seconds, on the main thread.
        if (duration != 0) {
            Observable.timer(duration.toLong(), TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe (
                    { dismiss() }
                ).addTo(disposables)
        }
    }

    private fun setWidthFromDisplay(activity: Activity) {
        val wm = activity.windowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        // The margin is taken from both sides: a 1080 px display with a 32 px margin gives 1080 -
        // 64 = 1016 px.
        width = size.x - 2 * activity.resources.getDimensionPixelOffset(R.dimen.notification_popup_width_margin)
    }

}
