/*
 * Extends a player control view with three display modes, a floating time label that follows the
 * time-bar thumb while scrubbing, and an optional predicate that cuts scrubbing short. show
 * attaches a limiting listener and a label listener to the time bar, and hide detaches them, so
 * both act only while the controls are shown. Registered state listeners are notified after each
 * base call. updateTimeViews rewrites the position and duration texts per mode, and onMeasure
 * places the label just above the thumb.
 */
package com.quadenex.viewrightplayer2.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.exoplayer2.ui.TimeBar
import com.google.android.exoplayer2.util.Util
import com.quadenex.viewrightplayer2.R
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Обертка над [PlayerControlView] с измененным внешним видом и логикой.
 */
class CustomPlayerControlView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : PlayerControlView(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    private var playerMode: PlayerMode = PlayerMode.SIMPLE

    /**
     * Base time in milliseconds that TV mode adds to positions before showing them as clock times
     * through timeFormatter.
     */
    var epgStartTime = 0L

    private val stateListeners = mutableListOf<PlayerControlsStateListener>()

    /**
     * 24-hour pattern using the default locale and time zone; only TV-mode text goes through it.
     */
    var timeFormatter = SimpleDateFormat("HH:mm:ss")
    /**
     * While false, the scrub listener leaves both the label and the time texts alone.
     */
    var thumbDescriptionEnabled = false

    @SuppressLint("InflateParams")
    internal val thumbDescriptionView = LayoutInflater.from(context)
            .inflate(R.layout.thumb_description_view, null, false) as TextView
    /**
     * [ScrubLimiter] - это listener, который ограничивает промотку таймбара согласно заданной функции.
     */
    private val scrubLimiter = ScrubLimiter()
    private val scrubListener = ScrubListener()

    init {
        // Inflated without a parent, the label has no layout params, so FrameLayout params are set
        // here; onMeasure later writes its bottom margin into them.
        thumbDescriptionView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(thumbDescriptionView)
    }


    fun hideThumbDescription() {
        thumbDescriptionView.visibility = View.INVISIBLE
    }


    fun setScrubLimiterFunction(limiterFunction: (Long) -> Boolean) {
        scrubLimiter.limiterFunction = limiterFunction
    }

    /**
     * Обновляет позицию описания таймкода (с моментом и названием), которое появляется при перемотке.
     *
     * @param timeBarX  позиция на экране где на таймлайне расположен target времени таргет
     * @param eventTime время место события, на которое и происходит ссылка (задается таймлайном)
     */
    fun updateThumbDescription(timeBarX: Int, eventTime: Long) {
        // Centres the label on the given x: for example, timeBarX 300 with a label 80 wide gives x
        // 260. Before the first layout the width is 0, so the left edge sits at timeBarX.
        val thumbDescriptionX = timeBarX - thumbDescriptionView.width / 2
        thumbDescriptionView.x = thumbDescriptionX.toFloat()

        if (playerMode == PlayerMode.TV) {
            // TV mode shows an absolute clock time; the other modes show elapsed time in the
            // format produced by Util.getStringForTime.
            thumbDescriptionView.text = timeFormatter.format(Date(epgStartTime + eventTime))
        } else {
            thumbDescriptionView.text = Util.getStringForTime(formatBuilder, formatter, eventTime)
        }
    }

    /**
     * Наименование режима плеера.
     */
    enum class PlayerMode {
        /**
         * Режим по-умолчанию. Таймбар с таймингом всего видео.
         */
        SIMPLE,

        /**
         * Демо-режим. Позиция скрыта, показывается оставшееся время.
         */
        DEMO,

        /**
         * Режим плеера ТВ.
         */
        TV
    }

    fun getPlayerMode(): PlayerMode {
        return playerMode
    }

    /**
     * Устанавливает режим работы плеера. В демо-режиме позиция воспроизведения скрывается.
     */
    fun setPlayerMode(playerMode: PlayerMode) {
        this.playerMode = playerMode

        // Only DEMO hides the position text; TV keeps it visible because updateTimeViews writes
        // epgStartTime there.
        positionView.visibility = if (playerMode == PlayerMode.DEMO) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }

    fun addStateListener(listener: PlayerControlsStateListener) {
        stateListeners.add(listener)
    }

    override fun hide() {
        // Listeners run after the base hide. The label is then hidden and both scrub listeners are
        // detached, so scrubbing is neither limited nor labelled while the controls are hidden.
        super.hide()
        for (listener in stateListeners) {
            listener.onControlsStateChanged()
        }
        hideThumbDescription()
        timeBar.removeListener(scrubLimiter)
        timeBar.removeListener(scrubListener)
    }

    override fun show() {
        super.show()
        for (listener in stateListeners) {
            listener.onControlsStateChanged()
        }
        timeBar.addListener(scrubLimiter)
        timeBar.addListener(scrubListener)
    }

    override fun updateTimeViews() {
        super.updateTimeViews()
        // Runs after the base update so these texts replace the base ones, and only when the view
        // is shown, attached and has a player. In DEMO mode, a 600,000 ms window at position
        // 150,000 ms shows 450,000 ms remaining as 7:30.
        if (isVisible() && isAttachedToWindow) {
            this.player?.let { player ->
                when (playerMode) {
                    PlayerMode.TV -> {
                        showPlayerPosition = false
                        // TV mode shows epgStartTime, and epgStartTime plus the window length, as
                        // clock times, ignoring the current position.
                        positionView.text = timeFormatter.format(Date(epgStartTime))
                        durationView.text = timeFormatter.format(Date(epgStartTime + window.durationMs))
                    }

                    PlayerMode.SIMPLE -> {
                        showPlayerPosition = true
                        positionView.text = Util.getStringForTime(formatBuilder, formatter, player.currentPosition)
                        durationView.text = Util.getStringForTime(formatBuilder, formatter, window.durationMs)
                    }
                    PlayerMode.DEMO -> {
                        showPlayerPosition = false
                        positionView.text = ""
                        durationView.text = Util.getStringForTime(formatBuilder, formatter, window.durationMs - player.currentPosition)
                    }
                }
            }
        }
    }

    /**
     * Вычисляет нижний отступ описания таймкода, чтобы оно располагалось над ползунком таймбара.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val timeBar = this.timeBar as? DefaultTimeBar

        if (timeBar != null) {
            val params = thumbDescriptionView.layoutParams as FrameLayout.LayoutParams
            val panelY = thumbDescriptionView.height
            // The margin is computed only while it is still 0 and the label has a height, so once
            // a non-zero value is set it is not recomputed.
            val margin = params.bottomMargin == 0

            if (panelY > 0 && margin) {
                val panelLocation = IntArray(2)
                val timeBarLocation = IntArray(2)

                getLocationInWindow(panelLocation)
                timeBar.getLocationInWindow(timeBarLocation)

                // Distance from this view's bottom up to the thumb. For example, height 200, a
                // time bar 150 px below this view's top in the window, and thumbY 10 give 200 -
                // 150 - 10 = 40, before the dimension offset is added.
                val top = height - (timeBarLocation[1] - panelLocation[1]) - timeBar.thumbY
                params.setMargins(0, 0, 0, top + resources.getDimensionPixelOffset(R.dimen.thumb_description_bottom_offset))
            }
        }

        // Called after the margin change, so this measuring pass already uses it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private class ScrubLimiter : TimeBar.OnScrubListener {
        /**
         * The default predicate never stops scrubbing. A true result for a position ends the
         * scrub, and only a DefaultTimeBar can be stopped.
         */
        var limiterFunction: (Long) -> Boolean = { _ -> false }

        override fun onScrubStart(timeBar: TimeBar, position: Long) {
            // The predicate is checked at scrub start and on every move; stopScrubbing gets true
            // at the start and false during a move.
            if (limiterFunction(position)) {
                (timeBar as? DefaultTimeBar)?.stopScrubbing(true)
            }
        }

        override fun onScrubStop(timeBar: TimeBar, position: Long, fromUser: Boolean) {
            // Do nothing
        }

        override fun onScrubMove(timeBar: TimeBar, position: Long) {
            if (limiterFunction(position)) {
                (timeBar as? DefaultTimeBar)?.stopScrubbing(false)
            }
        }
    }

    private inner class ScrubListener : TimeBar.OnScrubListener {
        override fun onScrubStart(timeBar: TimeBar, position: Long) {
        }

        override fun onScrubStop(timeBar: TimeBar, position: Long, fromUser: Boolean) {
            if (!thumbDescriptionEnabled) return
            hideThumbDescription()
            // Restores the time texts that onScrubMove hid.
            durationView.visibility = View.VISIBLE
            positionView.visibility = View.VISIBLE
        }

        override fun onScrubMove(timeBar: TimeBar, position: Long) {
            if (!thumbDescriptionEnabled) return
            // Acts only while the base view reports scrubbing. The label's x is the bar's own x
            // plus the thumb offset within it.
            if (scrubbing) {
                durationView.visibility = View.INVISIBLE
                positionView.visibility = View.INVISIBLE
                val defaultTimeBar = timeBar as? DefaultTimeBar ?: return
                val timeBarPosition = defaultTimeBar.x.toInt() + defaultTimeBar.thumbX
                updateThumbDescription(timeBarPosition, position)
                thumbDescriptionView.visibility = View.VISIBLE
            }
        }
    }

    interface PlayerControlsStateListener {
        fun onControlsStateChanged()
    }

    companion object
}
