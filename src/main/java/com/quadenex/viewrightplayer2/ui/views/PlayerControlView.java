/*
 * Keeps the time texts and the TimeBar in step with the Player in two ways: it polls once a second
 * while shown, attached and playing, and it refreshes on player events received by
 * ComponentListener. A scrub freezes the position updates, shows the scrub position as text and
 * seeks through the ControlDispatcher when the scrub ends without being canceled. Auto-hide is
 * kept as an absolute deadline in hideAtMs so it outlasts a detach. Every show, touch release and
 * scrub end restarts the countdown.
 */
package com.quadenex.viewrightplayer2.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ControlDispatcher;
import com.google.android.exoplayer2.DefaultControlDispatcher;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.util.Util;
import com.quadenex.viewrightplayer2.R;

import java.util.Formatter;
import java.util.Locale;

/**
 * The project's player control view: position and duration texts and a time bar (exo_position,
 * exo_duration, exo_progress in the controller layout) kept in step with the {@link Player}; scrubbing
 * the time bar seeks. It hides itself showTimeoutMs after show() (0 or less keeps it up) and tells
 * the {@link VisibilityListener} when it shows or hides.
 */
public class PlayerControlView extends FrameLayout {

    public interface VisibilityListener {
        void onVisibilityChange(int visibility);
    }

    public static final int DEFAULT_SHOW_TIMEOUT_MS = 5000;
    private static final long PROGRESS_UPDATE_MS = 1000;

    /**
     * Any of these is null when the layout lacks the matching id, and every use checks for that.
     */
    protected final TextView positionView;
    protected final TextView durationView;
    protected final TimeBar timeBar;
    /**
     * A scratch buffer and formatter shared by every time text.
     */
    protected final StringBuilder formatBuilder = new StringBuilder();
    protected final Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
    /**
     * A reused window that getWindow fills in, so no new window is allocated on each update.
     */
    protected final Timeline.Window window = new Timeline.Window();
    @Nullable
    protected Player player;
    /** Play, pause and seek requests of these controls go through it. */
    protected ControlDispatcher controlDispatcher = new DefaultControlDispatcher();
    /**
     * When false, updateTimeViews never writes the position text, but the time bar still moves.
     */
    protected boolean showPlayerPosition = true;
    /**
     * True between onScrubStart and onScrubStop. While it is set, updateTimeViews leaves the
     * position text and the bar position alone.
     */
    protected boolean scrubbing;

    private final ComponentListener componentListener = new ComponentListener();
    /**
     * Stored once so that removeCallbacks matches the exact Runnable that was posted.
     */
    private final Runnable updateProgressAction = this::updateProgress;
    private final Runnable hideAction = this::hide;
    @Nullable
    private VisibilityListener visibilityListener;
    private int showTimeoutMs = DEFAULT_SHOW_TIMEOUT_MS;
    /**
     * Uptime in ms at which the view should hide, or TIME_UNSET when no hide is pending.
     */
    private long hideAtMs = C.TIME_UNSET;

    public PlayerControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Default layout. The controller_layout_id attribute can replace it, but a replacement
        // needs the same ids for its views to be wired.
        int controllerLayoutId = R.layout.player_control_view;
        if (attrs != null) {
            // Reads ExoPlayer's own PlayerControlView attributes, so XML written for that view
            // also works here.
            TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs, com.google.android.exoplayer2.ui.R.styleable.PlayerControlView, 0, 0);
            try {
                controllerLayoutId = a.getResourceId(
                        com.google.android.exoplayer2.ui.R.styleable.PlayerControlView_controller_layout_id,
                        controllerLayoutId);
                showTimeoutMs = a.getInt(
                        com.google.android.exoplayer2.ui.R.styleable.PlayerControlView_show_timeout, showTimeoutMs);
            } finally {
                // Recycles the TypedArray even if a read throws.
                a.recycle();
            }
        }
        LayoutInflater.from(context).inflate(controllerLayoutId, this);
        positionView = findViewById(R.id.exo_position);
        durationView = findViewById(R.id.exo_duration);
        timeBar = findViewById(R.id.exo_progress);
        if (timeBar != null) {
            // Scrub callbacks go to the same listener object that receives player events.
            timeBar.addListener(componentListener);
        }
    }

    public void setPlayer(@Nullable Player player) {
        // Setting the same player again does nothing. Otherwise the listener moves from the old
        // player to the new one and the views refresh at once, showing zeros for a null player.
        if (this.player == player) {
            return;
        }
        if (this.player != null) {
            this.player.removeListener(componentListener);
        }
        this.player = player;
        if (player != null) {
            player.addListener(componentListener);
        }
        updateProgress();
    }

    public void setControlDispatcher(@Nullable ControlDispatcher controlDispatcher) {
        // Null restores a default dispatcher, so controlDispatcher is never null.
        this.controlDispatcher = controlDispatcher == null ? new DefaultControlDispatcher() : controlDispatcher;
    }

    public void setVisibilityListener(@Nullable VisibilityListener listener) {
        visibilityListener = listener;
    }

    public int getShowTimeoutMs() {
        return showTimeoutMs;
    }

    /** Sets the timeout and, when the view is shown, restarts the hide countdown with it. */
    public void setShowTimeoutMs(int showTimeoutMs) {
        this.showTimeoutMs = showTimeoutMs;
        if (isVisible()) {
            hideAfterTimeout();
        }
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    public void show() {
        // Only a real change of visibility notifies the listener and starts polling. An already
        // visible view just restarts its countdown.
        if (!isVisible()) {
            setVisibility(VISIBLE);
            if (visibilityListener != null) {
                visibilityListener.onVisibilityChange(getVisibility());
            }
            updateProgress();
        }
        hideAfterTimeout();
    }

    public void hide() {
        if (isVisible()) {
            setVisibility(GONE);
            if (visibilityListener != null) {
                visibilityListener.onVisibilityChange(getVisibility());
            }
            // Hiding stops polling and cancels the pending hide. The deadline is cleared so that a
            // later reattach does not hide the view again.
            removeCallbacks(updateProgressAction);
            removeCallbacks(hideAction);
            hideAtMs = C.TIME_UNSET;
        }
    }

    /** Shows the player's position and the window duration, and moves the time bar to them. */
    protected void updateTimeViews() {
        // Does nothing while hidden or detached. show and onAttachedToWindow call updateProgress
        // to catch up.
        if (!isVisible() || !isAttachedToWindow()) {
            return;
        }
        long position = 0;
        long bufferedPosition = 0;
        // Stays 0 when there is no player or the timeline is empty.
        long duration = 0;
        if (player != null) {
            Timeline timeline = player.getCurrentTimeline();
            if (!timeline.isEmpty()) {
                timeline.getWindow(player.getCurrentWindowIndex(), window);
                duration = window.getDurationMs();
            }
            position = player.getContentPosition();
            bufferedPosition = player.getContentBufferedPosition();
        }
        if (durationView != null) {
            durationView.setText(Util.getStringForTime(formatBuilder, formatter, duration));
        }
        // The position text is left alone during a scrub so that the text set by the scrub
        // callbacks stays visible.
        if (positionView != null && showPlayerPosition && !scrubbing) {
            positionView.setText(Util.getStringForTime(formatBuilder, formatter, position));
        }
        if (timeBar != null) {
            // Duration and buffered position still update during a scrub; only the played position
            // is frozen.
            timeBar.setDuration(duration);
            timeBar.setBufferedPosition(bufferedPosition);
            if (!scrubbing) {
                timeBar.setPosition(position);
            }
        }
    }

    /** Handles the play/pause media keys. */
    public boolean dispatchMediaKeyEvent(KeyEvent event) {
        // Only key-down events act, and only while a player is set; everything else returns false
        // so other handlers can take it.
        if (player == null || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_HEADSETHOOK:
                // The play/pause and headset-hook keys toggle playWhenReady; the play and pause
                // keys set it directly.
                controlDispatcher.dispatchSetPlayWhenReady(player, !player.getPlayWhenReady());
                return true;
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                controlDispatcher.dispatchSetPlayWhenReady(player, true);
                return true;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                controlDispatcher.dispatchSetPlayWhenReady(player, false);
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch keeps the controls up until it ends; the countdown starts again after it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            removeCallbacks(hideAction);
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            hideAfterTimeout();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A pending deadline survives a detach. If it has already passed, the view hides now;
        // otherwise only the remaining time is posted. With hideAtMs 10000 and uptime 7000, hide
        // runs 3000 ms later.
        if (hideAtMs != C.TIME_UNSET) {
            long delayMs = hideAtMs - SystemClock.uptimeMillis();
            if (delayMs <= 0) {
                hide();
            } else {
                postDelayed(hideAction, delayMs);
            }
        } else if (isVisible()) {
            hideAfterTimeout();
        }
        updateProgress();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Posted callbacks are dropped on detach. hideAtMs is kept for onAttachedToWindow to use.
        removeCallbacks(updateProgressAction);
        removeCallbacks(hideAction);
    }

    private void hideAfterTimeout() {
        // Cancels any earlier hide so that at most one is pending.
        removeCallbacks(hideAction);
        if (showTimeoutMs > 0) {
            // The deadline is stored even while detached, so onAttachedToWindow can post the hide
            // later.
            hideAtMs = SystemClock.uptimeMillis() + showTimeoutMs;
            if (isAttachedToWindow()) {
                postDelayed(hideAction, showTimeoutMs);
            }
        } else {
            // A timeout of 0 or less means the view never hides by itself.
            hideAtMs = C.TIME_UNSET;
        }
    }

    private void updateProgress() {
        updateTimeViews();
        // Removing first keeps at most one update queued, whoever calls this.
        removeCallbacks(updateProgressAction);
        // Polls only while playback can move. In the idle or ended state the loop stops until a
        // player event calls this again.
        if (player != null && isVisible() && isAttachedToWindow()
                && player.getPlaybackState() != Player.STATE_IDLE
                && player.getPlaybackState() != Player.STATE_ENDED) {
            postDelayed(updateProgressAction, PROGRESS_UPDATE_MS);
        }
    }

    private final class ComponentListener implements Player.EventListener, TimeBar.OnScrubListener {

        @Override
        public void onScrubStart(TimeBar timeBar, long position) {
            scrubbing = true;
            // Cancels the hide so the controls stay up for the whole scrub.
            removeCallbacks(hideAction);
            if (positionView != null) {
                positionView.setText(Util.getStringForTime(formatBuilder, formatter, position));
            }
        }

        @Override
        public void onScrubMove(TimeBar timeBar, long position) {
            if (positionView != null) {
                positionView.setText(Util.getStringForTime(formatBuilder, formatter, position));
            }
        }

        @Override
        public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
            scrubbing = false;
            if (!canceled && player != null) {
                // Seeks within the current window. A canceled scrub leaves the player where it
                // was, and the next update restores the real position.
                controlDispatcher.dispatchSeekTo(player, player.getCurrentWindowIndex(), position);
            }
            // Restarts the countdown and the polling loop, which brings back normal position
            // updates.
            hideAfterTimeout();
            updateProgress();
        }

        @Override
        public void onPlaybackStateChanged(int state) {
            // Each player event reruns updateProgress, which refreshes the views and then starts
            // or stops polling for the new state.
            updateProgress();
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            updateProgress();
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            updateProgress();
        }

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
            updateProgress();
        }
    }
}
