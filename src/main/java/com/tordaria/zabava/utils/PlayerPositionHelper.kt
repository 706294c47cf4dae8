/*
 * Works out the position the player should start from as playback events arrive. Callers pass
 * events to onEvent, which updates one shared position and three flags, and getPosition reads the
 * result. RestoreMediaPosition and PlayFromStart only set a pending flag, which the next
 * LoadedNewMediaData uses up. Rewind events set rewinding, so loaded media leaves the position
 * alone until RewindCompleted.
 */
package com.tordaria.zabava.utils

import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.Epg
import ru.rt.video.app.networkdata.data.MediaPosition
import timber.log.Timber

class PlayerPositionHelper() {
    /**
     * Set to -1 for channels without OTT DVR and for current programmes that are not being
     * restored; 0 means from the start.
     */
    private var position = 0
    private var rewinding = false
    private var restorePending = false
    private var playFromStartPending = false

    fun getPosition() = position

    sealed class Event {
        class LoadedNewMediaData(val currentChannel: Channel, val epg: Epg, val mediaPosition: MediaPosition?) : Event()
        class SavePlayerPosition(val position: Int) : Event()
        class RewindRestored : Event()
        class RewindForwardPaused : Event()
        /**
         * epg is lateinit, so it must be assigned before this event reaches onEvent, or reading it
         * throws.
         */
        class RewindBackwardPaused : Event() {
            lateinit var epg: Epg
        }
        class RewindCompleted : Event() {
            var position: Int = 0
        }
        class RestoreMediaPosition : Event()
        class PlayFromStart : Event()
    }

    fun onEvent(event: Event) {
        Timber.d(event::class.java.simpleName)

        when (event) {
            is Event.LoadedNewMediaData -> {
                val channel = event.currentChannel
                val epg = event.epg
                val mediaPosition = event.mediaPosition

                // While rewinding, new media data is ignored, so the position set by a rewind
                // event is kept.
                if (!rewinding) {
                    position = if (!channel.isOttDvr) {
                        -1
                    } else if (playFromStartPending) {
                        0
                    } else if (!epg.isCurrentEpg() || restorePending) {
                        mediaPosition?.let {
                            if (!it.data.isViewed && it.epg?.id == epg.id) {
                                it.data.getTimepointInMillisec().toInt()
                            } else {
                                0
                            }
                        } ?: 0
                    } else {
                        -1
                    }

                    // Pending flags are cleared only on a load outside a rewind, so a request made
                    // during a rewind waits for a later load.
                    playFromStartPending = false
                    restorePending = false
                }
            }

            is Event.SavePlayerPosition -> {
                position = event.position
            }

            is Event.RewindBackwardPaused -> {
                val epg = event.epg
                rewinding = true
                // Example: a duration of 3,600,000 gives a position of 3,590,000.
                position = epg.getDuration().toInt() - DEFAULT_REWIND_POSITION_OFFSET
            }

            is Event.RewindForwardPaused -> {
                rewinding = true
                position = 0
            }

            is Event.RewindRestored -> {
                // Marks that a rewind is in progress, without changing the position.
                rewinding = true
            }

            is Event.RewindCompleted -> {
                rewinding = false
                position = event.position
            }

            is Event.RestoreMediaPosition -> {
                restorePending = true
            }

            is Event.PlayFromStart -> {
                playFromStartPending = true
            }
        }
    }

    companion object {
        private const val DEFAULT_REWIND_POSITION_OFFSET = 10_000
    }
}
