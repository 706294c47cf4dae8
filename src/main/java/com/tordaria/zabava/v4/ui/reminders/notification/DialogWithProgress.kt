/*
 * Base for bottom-anchored notification dialogs with a circular progress bar: the init block sets
 * the subclass layout, lays the window out full width at the bottom with no dimming, and makes a
 * tap on the bar call onNotificationClose and dismiss. setProgress takes a fraction of the bar's
 * max, and show() keeps the window unfocusable while it is displayed.
 */
package com.tordaria.zabava.v4.ui.reminders.notification

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND
import android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
import android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
import androidx.annotation.LayoutRes
import com.tordaria.zabava.v4.app4.R
import ru.rt.video.app.common.widget.CircularProgressBar

abstract class DialogWithProgress(context: Context, onNotificationClose: () -> Unit) : Dialog(context, R.style.AppTheme_NotificationAlertDialogTheme) {

    private lateinit var progressBar: CircularProgressBar

    @LayoutRes
    abstract fun getLayoutId(): Int

    init {
        // Called from the base init, before any subclass field is set, so getLayoutId must return
        // its id without reading subclass state.
        setContentView(getLayoutId())
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(MATCH_PARENT, WRAP_CONTENT)
            setWindowAnimations(R.style.BottomNotificationAnimationStyle)
            clearFlags(FLAG_DIM_BEHIND)
            // With FLAG_NOT_TOUCH_MODAL, touches outside this window go to the windows behind it,
            // so the activity stays usable while the notification is up.
            setFlags(FLAG_NOT_TOUCH_MODAL, FLAG_NOT_TOUCH_MODAL)
        }
        progressBar = requireViewById(R.id.circleProgressBar)
        requireViewById<CircularProgressBar>(R.id.circleProgressBar).setOnClickListener {
            onNotificationClose()
            dismiss()
        }
    }

    fun setProgress(progress: Float) {
        // Scales a fraction to the bar's range: 0.25 with a max of 100 gives 25.
        progressBar.progress = progressBar.max * progress
    }

    // The window stays unfocusable while it is shown so that it takes over the
    // system UI visibility of the owner activity.
    override fun show() {
        window?.apply {
            setFlags(FLAG_NOT_FOCUSABLE, FLAG_NOT_FOCUSABLE)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // With no owner activity the dialog keeps its own system UI visibility.
                ownerActivity?.let {
                    decorView.systemUiVisibility = it.window.decorView.systemUiVisibility
                }
            }
            super.show()
            clearFlags(FLAG_NOT_FOCUSABLE)
        }
    }
}
