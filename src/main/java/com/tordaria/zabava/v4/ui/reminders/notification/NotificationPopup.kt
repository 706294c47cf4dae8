/*
 * Shows a reminder pop-up for one Epg as a PopupWindow: the init block inflates the layout, sizes
 * it, sets elevation and animation, and wires the views. Tapping the body calls
 * onNotificationClick and then dismisses, while the close view only dismisses. A 10-second timer
 * on the main thread dismisses it automatically, and the dismiss listener disposes that timer, so
 * every way of closing stops it. Init does not show the window; the caller does.
 */
package com.tordaria.zabava.v4.ui.reminders.notification

import android.app.Activity
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.graphics.Point
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import com.tordaria.zabava.v4.app4.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.notification_dialog.view.*
import ru.rt.video.app.ext.rx.addTo
import ru.rt.video.app.networkdata.data.Epg
import ru.rt.video.app.reminders.api.INotificationTimeHelper

class NotificationPopup(
    val activity: Activity,
    val epg: Epg,
    val notificationTimeHelper: INotificationTimeHelper,
    onNotificationClick: () -> Unit
) :
    PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    companion object

    private val disposables = CompositeDisposable()

    init {
        contentView = LayoutInflater.from(activity).inflate(R.layout.notification_dialog, null)
        // Fixed height from a dimension, replacing the WRAP_CONTENT passed to the constructor.
        height = activity.resources.getDimensionPixelOffset(R.dimen.notification_popup_height)
        // Tablet in landscape gets a fixed width; otherwise screen width minus the margin on both
        // sides, e.g. 1080 px with a 16 px margin gives 1048 px.
        width = if (activity.resources.getBoolean(R.bool.isTablet) && activity.resources.configuration.orientation == ORIENTATION_LANDSCAPE)
            activity.resources.getDimensionPixelOffset(R.dimen.notification_popup_width_tablet_land)
        else {
            val display = activity.windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)
            size.x - (activity.resources.getDimensionPixelOffset(R.dimen.notification_popup_width_margin) * 2)
        }

        // Elevation exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            elevation = 5.0f
        }

        // Animations
        animationStyle = R.style.NotificationAnimationStyle

        contentView.popupWindow.setOnClickListener {
            onNotificationClick()
            dismiss()
        }
        contentView.close.setOnClickListener { dismiss() }
        contentView.title.text = epg.name

        // dispose, not clear, because the popup is not reused after dismissal.
        setOnDismissListener{ disposables.dispose() }
        // Subscribed during construction, so the 10 seconds count from creation, not from when the
        // popup is shown.
        Observable.timer(10, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { dismiss() }
            .addTo(disposables)
    }
}
