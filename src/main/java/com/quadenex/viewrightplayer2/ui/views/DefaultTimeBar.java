/*
 * Draws a track, the buffered part, the played part and a round thumb, each placed by its fraction
 * of the duration. Touches become scrub positions through positionAt and are reported to the
 * listeners at start, move and stop. While scrubbing, the thumb follows scrubPosition instead of
 * position. Key increments and ad markers from TimeBar are accepted and ignored. Position,
 * buffered position and duration must share one unit, since only their ratios are used.
 */
package com.quadenex.viewrightplayer2.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ui.TimeBar;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The project's time bar: a horizontal bar with the played and buffered parts and a thumb that the
 * user drags to scrub. The thumb position is public (thumbX, thumbY) so the control view can place a
 * label above it, and scrubbing can be stopped from outside (stopScrubbing).
 */
public class DefaultTimeBar extends View implements TimeBar {

    /**
     * Sizes in dp, converted to pixels in the constructor. The thumb radius also sets an inset at
     * each end of the bar, so the thumb fits at 0 and at the full duration.
     */
    private static final int BAR_HEIGHT_DP = 4;
    private static final int THUMB_RADIUS_DP = 6;

    /**
     * Copy-on-write set: a listener removed during a callback does not disturb the loop in
     * progress, and adding the same listener twice has no effect.
     */
    private final CopyOnWriteArraySet<OnScrubListener> listeners = new CopyOnWriteArraySet<>();
    private final Paint barPaint = new Paint();
    private final Paint bufferedPaint = new Paint();
    private final Paint playedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int barHeight;
    private final int thumbRadius;

    /**
     * TIME_UNSET until setDuration is called. Any duration of 0 or less, unset included, makes
     * fraction return 0 and blocks touches.
     */
    private long duration = C.TIME_UNSET;
    private long position;
    private long bufferedPosition;
    private long scrubPosition;
    private boolean scrubbing;

    public DefaultTimeBar(Context context) {
        this(context, null);
    }

    public DefaultTimeBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel. At density 2.625, 4 dp is 10.5 + 0.5, giving 11 px, and 6
        // dp is 15.75 + 0.5, giving 16 px.
        barHeight = (int) (BAR_HEIGHT_DP * density + 0.5f);
        thumbRadius = (int) (THUMB_RADIUS_DP * density + 0.5f);
        barPaint.setColor(0x33FFFFFF);
        bufferedPaint.setColor(0xCCFFFFFF);
        playedPaint.setColor(0xFFFFFFFF);
    }

    /** X of the thumb's centre, relative to this view. */
    public int getThumbX() {
        // Example: with no padding, width 232 and radius 16, barLeft is 16 and barWidth is 200. At
        // position 30 of duration 120 the thumb sits at 16 + 200 × 0.25 = 66.
        return barLeft() + (int) (barWidth() * fraction(scrubbing ? scrubPosition : position));
    }

    /** Y of the thumb's centre, relative to this view. */
    public int getThumbY() {
        // The bar and thumb are centred vertically on the full view height; padding is not
        // considered.
        return getHeight() / 2;
    }

    /** Ends the current scrub; the listeners get onScrubStop with the scrub position. */
    public void stopScrubbing(boolean canceled) {
        if (!scrubbing) {
            return;
        }
        // The state is cleared before the listeners run, so a listener that calls stopScrubbing
        // again returns at once.
        scrubbing = false;
        setPressed(false);
        if (getParent() != null) {
            // Gives touch interception back to the parent, undoing the request made on
            // ACTION_DOWN.
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        invalidate();
        for (OnScrubListener listener : listeners) {
            listener.onScrubStop(this, scrubPosition, canceled);
        }
    }

    @Override
    public void addListener(OnScrubListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(OnScrubListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabling the view mid-scrub ends the scrub and reports it as canceled.
        if (scrubbing && !enabled) {
            stopScrubbing(true);
        }
    }

    @Override
    public void setKeyTimeIncrement(long time) {
    }

    @Override
    public void setKeyCountIncrement(int count) {
    }

    @Override
    public void setPosition(long position) {
        this.position = position;
        invalidate();
    }

    @Override
    public void setBufferedPosition(long bufferedPosition) {
        this.bufferedPosition = bufferedPosition;
        invalidate();
    }

    @Override
    public void setDuration(long duration) {
        this.duration = duration;
        // A duration that becomes unknown ends the scrub as canceled, since positions can no
        // longer be mapped onto the bar.
        if (scrubbing && duration == C.TIME_UNSET) {
            stopScrubbing(true);
        }
        invalidate();
    }

    @Override
    public long getPreferredUpdateDelay() {
        int width = barWidth();
        // One pixel's worth of time: duration 120000 over 200 px gives 600 between updates. With
        // no width or no usable duration it asks for no updates.
        return width == 0 || duration == 0 || duration == C.TIME_UNSET ? Long.MAX_VALUE : duration / width;
    }

    @Override
    public void setAdGroupTimesMs(@Nullable long[] adGroupTimesMs, @Nullable boolean[] playedAdGroups, int adGroupCount) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are ignored while disabled or while the duration is 0, negative or unset, so a
        // scrub never starts without a usable duration.
        if (!isEnabled() || duration <= 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scrubbing = true;
                setPressed(true);
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                scrubPosition = positionAt(event.getX());
                for (OnScrubListener listener : listeners) {
                    listener.onScrubStart(this, scrubPosition);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves that are not part of a scrub fall through and return false.
                if (scrubbing) {
                    scrubPosition = positionAt(event.getX());
                    for (OnScrubListener listener : listeners) {
                        listener.onScrubMove(this, scrubPosition);
                    }
                    invalidate();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrubbing) {
                    // UP ends the scrub normally; CANCEL reports it as canceled.
                    stopScrubbing(event.getAction() == MotionEvent.ACTION_CANCEL);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Unless the height is exact, it is the thumb diameter plus vertical padding. The width
        // always takes the spec's size.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : thumbRadius * 2 + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int top = getThumbY() - barHeight / 2;
        int left = barLeft();
        int right = left + barWidth();
        canvas.drawRect(left, top, right, top + barHeight, barPaint);
        // The buffered and played lengths are drawn over the track from the same left edge, each
        // later layer on top of the earlier ones.
        canvas.drawRect(left, top, left + barWidth() * fraction(bufferedPosition), top + barHeight, bufferedPaint);
        int thumbX = getThumbX();
        canvas.drawRect(left, top, thumbX, top + barHeight, playedPaint);
        // The thumb is drawn only while the duration is positive.
        if (duration > 0) {
            canvas.drawCircle(thumbX, getThumbY(), thumbRadius, playedPaint);
        }
    }

    private long positionAt(float x) {
        // Fraction of the bar under x, clamped to 0..1. With barLeft 16 and width 200, x = 116
        // gives 0.5, so duration 120000 yields 60000; any x left of the bar gives 0.
        float fraction = barWidth() == 0 ? 0f : (x - barLeft()) / barWidth();
        return (long) (duration * Math.max(0f, Math.min(1f, fraction)));
    }

    private float fraction(long time) {
        // Clamped so that negative times and times past the duration stay on the bar.
        return duration <= 0 ? 0f : Math.max(0f, Math.min(1f, (float) time / duration));
    }

    private int barLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private int barWidth() {
        // Leaves out horizontal padding and one thumb radius at each end, and never goes below 0.
        return Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight() - thumbRadius * 2);
    }
}
