/*
 * Hosts the DialogWithProgress from getProgressDialog as a DialogFragment that dismisses itself
 * after about five seconds, driving the bar from an elapsed-time counter. onCreateDialog restores
 * the counter and prepares the window, onResume starts a 5 ms tick on the main thread, onPause and
 * onDestroyView stop it, and onSaveInstanceState stores the counter under "timer" so a recreated
 * fragment resumes its countdown.
 */
package com.tordaria.zabava.v4.ui.reminders.notification

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
import androidx.fragment.app.DialogFragment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.HashMap
import java.util.concurrent.TimeUnit
import ru.rt.video.app.ext.rx.addTo
import timber.log.Timber

abstract class NotificationDialogFragment : DialogFragment() {

    companion object

    private val disposables = CompositeDisposable()
    private var viewCache: HashMap<Int, View>? = null
    /**
     * Milliseconds counted by adding 5 per tick, not read from a clock, so it measures ticks
     * received.
     */
    private var elapsedTime: Long = 0

    /**
     * Applied as the window's y only in onCreateDialog, so it must be set before the dialog is
     * created.
     */
    var yOffset: Int = 0

    private fun stopTimer() {
        // clear, not dispose, so the same CompositeDisposable still accepts the next ticker added
        // in onResume.
        disposables.clear()
        Timber.d("timer stopped at $elapsedTime")
    }

    override fun onResume() {
        super.onResume()

        // Stopping first keeps a single ticker running even if onResume runs again without a
        // pause.
        stopTimer()

        Observable.interval(5, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Worked example: at 2500 the bar shows 0.5; from 5000 one more tick gives
                    // 5005 and a bar value of 1.001, and the tick after that takes this branch and
                    // dismisses.
                    if (elapsedTime > 5000) {
                        stopTimer()
                        (dialog as DialogWithProgress).setProgress(0f)
                        // Reset so a saved state written after dismissal does not restart at the
                        // end.
                        elapsedTime = 0
                        dismiss()
                    } else {
                        elapsedTime += 5
                        (dialog as DialogWithProgress).setProgress(elapsedTime / 5000f)
                    }
                },
                {
                    Timber.e(it)
                }
            ).addTo(disposables)
        Timber.d("timer resumed at $elapsedTime")
    }

    override fun onPause() {
        super.onPause()
        stopTimer()
    }

    abstract fun getProgressDialog(): DialogWithProgress


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Same key as onSaveInstanceState; with no saved state the countdown starts at 0.
        elapsedTime = savedInstanceState?.getLong("timer", 0L) ?: 0
        Timber.d("timer restored at $elapsedTime")
        return getProgressDialog().apply {
            window?.attributes?.y = yOffset
            // Not focusable until shown, so the activity's system UI visibility is kept
            window?.apply {
                setFlags(FLAG_NOT_FOCUSABLE, FLAG_NOT_FOCUSABLE)
                decorView.systemUiVisibility = requireActivity().window.decorView.systemUiVisibility
                // Once shown, focus is allowed again, and if the window is attached (non-null
                // token) its current attributes are pushed back to the window manager.
                setOnShowListener {
                    clearFlags(FLAG_NOT_FOCUSABLE)
                    if (activity != null) {
                        if (decorView.windowToken != null) {
                            (activity!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                                .updateViewLayout(decorView, attributes)
                        }
                    }
                }
            }
        }
    }

    open fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Receiver for close events; TvNotificationDialog calls it on both close paths.
     */
    interface Target {
        fun onNotificationClose()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("timer", elapsedTime)
        Timber.d("timer saved at $elapsedTime")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        clearViewCache()
    }
}
