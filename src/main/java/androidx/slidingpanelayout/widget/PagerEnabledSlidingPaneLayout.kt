/*
 * Extends SlidingPaneLayout so the pane can be dragged only from a handle strip or a left zone,
 * and reports slide progress and closing through two lambdas and an RxJava subject.
 * onInterceptTouchEvent records on ACTION_DOWN whether the touch began on the handle or in the
 * zone, slides the panel in steps on ACTION_MOVE, and on ACTION_UP settles or cancels the gesture.
 * The listeners and menuClosedSubject are lateinit and must be assigned before the panel first
 * slides or closes. skipMenuClosedEvent links the touch code with dispatchOnPanelClosed, so closes
 * that follow a drag emit no subject event.
 */
package androidx.slidingpanelayout.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import io.reactivex.subjects.PublishSubject

class PagerEnabledSlidingPaneLayout @JvmOverloads constructor(context: Context,
                                                              attrs: AttributeSet? = null,
                                                              defStyle: Int = 0) : SlidingPaneLayout(context, attrs, defStyle) {

    /**
     * Called with mSlideOffset after each slide update the superclass dispatches.
     */
    lateinit var onPanelSlideListener: (slideOffset: Float) -> Unit
    lateinit var onPanelClosedListener: () -> Unit
    lateinit var menuClosedSubject: PublishSubject<Unit>

    /**
     * Set during drag handling so that the next close emits nothing on menuClosedSubject;
     * dispatchOnPanelClosed clears it after each close, and an ACTION_DOWN on the handle or zone
     * clears it too.
     */
    var skipMenuClosedEvent = false
    /**
     * While true, onInterceptTouchEvent returns false at once, so no touch can start or continue a
     * drag here.
     */
    var unableToInterceptTouchEvent = false

    /**
     * Extra width added to the panel's current edge to form the drag zone; when 0,
     * slidingHandleWidth becomes the grab area of a closed panel.
     */
    var slidingLeftZoneWidth: Int = 0
    /**
     * Width of the handle: the hit strip right of mSlideRange when the panel is open.
     */
    var slidingHandleWidth: Int = 0

    private var downX: Float = 0F
    private var touchOnHandle = false
    private var touchInLeftZone = false
    /**
     * Offset last applied by a drag; it is not reset between gestures, so the threshold check
     * compares against the previous gesture's last step.
     */
    private var previousSlideOffset = 1F
    /**
     * Offset ACTION_UP gives to handleSlideOffset to settle the panel after a left-zone drag.
     */
    private var lastSlideOffset = 0F
    private val slideThreshold = 0.1F

    override fun dispatchOnPanelSlide(panel: View?) {
        super.dispatchOnPanelSlide(panel)
        // Runs after the superclass has handled the slide, passing its current mSlideOffset (0
        // closed, 1 open).
        onPanelSlideListener.invoke(mSlideOffset)
    }

    /**
     * Exact comparison, so a panel mid-slide, however nearly shut, does not count as closed.
     */
    fun isPanelClosed(): Boolean = mSlideOffset == 0F

    /** The distance the panel slides, for the menu delegate outside this package. */
    val slideRange: Int
        get() = mSlideRange

    /** Slides the panel to [slideOffset] (0 closed, 1 open) with no extra velocity. */
    fun smoothSlideTo(slideOffset: Float): Boolean = smoothSlideTo(slideOffset, 0)

    override fun dispatchOnPanelClosed(panel: View?) {
        super.dispatchOnPanelClosed(panel)
        onPanelClosedListener.invoke()
        // The flag is cleared after the check either way, so it suppresses one close only.
        if (!skipMenuClosedEvent) {
            menuClosedSubject.onNext(Unit)
        }
        skipMenuClosedEvent = false
    }

    fun handleSlideOffset(slideOffset: Float) {
        // The ranges overlap at 0.5 and the first match wins, so 0.5 closes the pane; offsets
        // outside 0 to 1 do nothing.
        when (slideOffset) {
            in 0F..0.5F -> closePane()
            in 0.5F..1F -> openPane()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Copy of the current event with its action replaced by ACTION_CANCEL; the original event is left untouched
        fun obtainCancelEvent(): MotionEvent {
            val cancelEvent = MotionEvent.obtain(ev)
            cancelEvent.action = MotionEvent.ACTION_CANCEL
            return cancelEvent
        }

        if (unableToInterceptTouchEvent) {
            return false
        }
        val slidingWidth = if (slidingLeftZoneWidth > 0) slidingLeftZoneWidth else slidingHandleWidth
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Since && binds tighter than ||, there are two alternatives: with mSlideRange
                // 1000 and slidingHandleWidth 50, an open panel's handle spans x 1000 to 1050,
                // while a closed panel's spans x below slidingWidth.
                touchOnHandle = isPanelClosed() && ev.x < slidingWidth || isOpen && mSlideRange <= ev.x && ev.x <= mSlideRange + slidingHandleWidth
                if (!touchOnHandle) {
                    // The zone edge follows the panel: with slidingLeftZoneWidth 100, mSlideRange
                    // 1000 and offset 0.3, touches below x 400 count.
                    touchInLeftZone = ev.x < slidingLeftZoneWidth + mSlideRange * mSlideOffset
                }
                if (touchOnHandle || touchInLeftZone) {
                    downX = ev.x
                    skipMenuClosedEvent = false
                } else {
                    // Touches outside both areas pass a cancelled copy to the superclass, so it
                    // resets its drag tracking instead of starting a drag.
                    return super.onInterceptTouchEvent(obtainCancelEvent())
                }
            }
            MotionEvent.ACTION_UP -> {
                // A release right of the open panel's handle, in a gesture not begun on the
                // handle, closes the pane.
                if (!touchOnHandle && ev.x > mSlideRange + slidingHandleWidth) {
                    closePane()
                    return super.onInterceptTouchEvent(obtainCancelEvent())
                }
                // The flag is kept before both touch flags are cleared for the next gesture.
                val wasOnHandle = touchOnHandle
                touchOnHandle = false
                touchInLeftZone = false
                // Only a panel resting between closed and open is settled here; an open panel or
                // one at offset 0 ends the gesture with a cancel.
                if (!isOpen && !isPanelClosed()) {
                    // A handle drag released at offset 0.5 or less is cancelled with
                    // skipMenuClosedEvent set, so a close that follows emits nothing.
                    if (wasOnHandle && 0 < mSlideOffset && mSlideOffset <= 0.5) {
                        skipMenuClosedEvent = true
                        return super.onInterceptTouchEvent(obtainCancelEvent())
                    }
                    // After a left-zone drag, the panel snaps by the last applied offset: 0.3
                    // closes, 0.7 opens.
                    if (skipMenuClosedEvent) {
                        handleSlideOffset(lastSlideOffset)
                        return super.onInterceptTouchEvent(obtainCancelEvent())
                    }
                } else {
                    return super.onInterceptTouchEvent(obtainCancelEvent())
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // A move outside the handle and zone that a child view can scroll horizontally is
                // cancelled, so the child keeps the gesture.
                if (!touchOnHandle && !touchInLeftZone
                        && canScroll(this, false, Math.round(ev.x - downX), Math.round(ev.x), Math.round(ev.y))) {
                    return super.onInterceptTouchEvent(obtainCancelEvent())
                }
                if (touchInLeftZone) {
                    // With slidingLeftZoneWidth 100 and mSlideRange 1000, x = 600 gives 0.5.
                    val slideOffset = (ev.x - slidingLeftZoneWidth) / mSlideRange
                    // Only moves past 0.1 from the last applied offset, and past 0.1 * mSlideRange from
                    // downX, are applied; previousSlideOffset starts at 1, so the first offset
                    // must be below 0.9.
                    if (0 < slideOffset && slideOffset < 1 && Math.abs(previousSlideOffset - slideOffset) > slideThreshold
                            && Math.abs(downX - ev.x) > slideThreshold * mSlideRange) {
                        // Moves the panel with no extra velocity and records the step for the next
                        // threshold check and for ACTION_UP; setting the flag marks the gesture as
                        // a drag.
                        smoothSlideTo(slideOffset, 0)
                        lastSlideOffset = slideOffset
                        previousSlideOffset = slideOffset
                        skipMenuClosedEvent = true
                    }
                }
            }
        }
        // Events not cancelled above, including moves on the handle, reach the superclass
        // unchanged, so it can run its own drag.
        return super.onInterceptTouchEvent(ev)
    }
}
