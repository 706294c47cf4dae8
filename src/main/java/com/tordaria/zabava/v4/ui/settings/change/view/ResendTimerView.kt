/*
 * Text view that turns into a resend-code countdown. It counts down one second at a time and then
 * returns to a clickable orange "repeat" label with an icon. The remaining seconds and the
 * countdown start time are saved with the view state, so after restore the count continues from
 * the real elapsed time. Each click first runs the caller's listener and then starts a fresh
 * 30-second countdown.
 */
package com.tordaria.zabava.v4.ui.settings.change.view

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.evernote.android.state.State
import com.evernote.android.state.StateSaver
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.widget.VectorCompatTextView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.util.Date
import java.util.concurrent.TimeUnit
import ru.rt.video.app.ext.content.getColorCompat
import ru.rt.video.app.ext.util.dateDiff
import ru.rt.video.app.ext.util.toSeconds
import ru.rt.video.app.ext.view.showView

class ResendTimerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : VectorCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Remaining seconds when the current countdown started, with zero meaning idle. It is set back
     * to zero by resetState.
     */
    @State var currentResendTimeSeconds: Long = 0
    @State var startDate: Date? = null

    private val resendIcon: VectorDrawableCompat? by lazy {
        VectorDrawableCompat.create(resources, R.drawable.repeat_code_icon, context.theme)
    }

    /**
     * Idle appearance: enabled, with the icon, orange text and the repeat label. Called at the end
     * of a countdown and when a restore finds no countdown.
     */
    private fun resetState() {
        isEnabled = true
        currentResendTimeSeconds = 0
        setCompoundDrawablesWithIntrinsicBounds(resendIcon, null, null, null)
        setTextColor(context.getColorCompat(R.color.main_orange))
        setText(R.string.settings_code_repeat)
        this.showView()
    }

    private val disposables = CompositeDisposable()

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposes the interval so ticks stop updating a detached view.
        disposables.clear()
    }

    /**
     * Stops a running countdown; the text stays as it is.
     */
    fun stop() {
        disposables.clear()
    }

    override fun onRestoreInstanceState(savedInstanceState: Parcelable?) {
        super.onRestoreInstanceState(StateSaver.restoreInstanceState(this, savedInstanceState))
        // A stored zero means no countdown was running. Otherwise the count resumes from startDate
        // when one was saved.
        if (currentResendTimeSeconds == 0L) {
            resetState()
        } else {
            val startDate = startDate
            if (startDate != null) {
                resumeTimer(currentResendTimeSeconds, startDate)
            } else {
                startCountdown(currentResendTimeSeconds)
            }
        }
    }

    /**
     * Subtracts the seconds elapsed since startDate from the total. For example, a total of 30
     * with 12 seconds elapsed gives an 18-second countdown. When 30 or more seconds have passed,
     * the view resets instead.
     */
    fun resumeTimer(totalResendTimeSeconds: Long, startDate: Date) {
        val elapsedSeconds = dateDiff(Date(), startDate).toSeconds().toInt()
        if (elapsedSeconds >= totalResendTimeSeconds) {
            resetState()
        } else {
            startCountdown(totalResendTimeSeconds - elapsedSeconds)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        return StateSaver.saveInstanceState(this, super.onSaveInstanceState())
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener { view ->
            listener?.onClick(view)
            // Runs after the caller's listener, so each click locks the button for 30 seconds.
            startCountdown(30)
        }
    }

    /**
     * Restarts the count at the given length. startDate and the stored seconds are replaced, so a
     * later restore measures from this restart.
     */
    private fun startCountdown(totalResendTimeSeconds: Long) {
        if (visibility != VISIBLE) {
            this.showView()
        }
        startDate = Date()
        currentResendTimeSeconds = totalResendTimeSeconds
        // Clearing first ensures only one interval drives the text.
        disposables.clear()

        // The interval emits 0, 1, 2 and so on, one tick per second, and take(total) stops after
        // total ticks. With 30, the text shows 30 on subscribe, then 30 − tick each second down to
        // 1, and completion resets the view. A total of zero completes at once.
        val timerDisposable = Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
        timerDisposable.take(totalResendTimeSeconds)
                .doOnSubscribe(Consumer { showResendTimeout(this, totalResendTimeSeconds) })
                .doOnComplete(Action { onCountdownFinished(this) })
                .subscribe(Consumer<Long> { updateCountdown(this, totalResendTimeSeconds, it) })
                .let { disposables.add(it) }
    }

    companion object {
        /**
         * Disables the view, hides the icon and greys the text while the count runs.
         */
        private fun showResendTimeout(textView: ResendTimerView, totalTimeSeconds: Long) {
            textView.isEnabled = false
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            textView.setTextColor(textView.context.getColorCompat(R.color.white_30))
            val text = textView.resources.getString(R.string.settings_code_resend_time, totalTimeSeconds)
            textView.text = text
        }

        private fun updateCountdown(textView: ResendTimerView, totalTimeSeconds: Long, secondsPassed: Long) {
            val timeLeft = totalTimeSeconds - secondsPassed
            val text = textView.resources.getString(R.string.settings_code_resend_time, timeLeft)
            textView.text = text
        }

        private fun onCountdownFinished(textView: ResendTimerView) {
            textView.resetState()
        }
    }

}
