/*
 * Consumer that receives a loaded media position wrapped in an Optional. It reports that position,
 * or null, to the player position helper and then has the presenter load and play the program.
 * When a position exists and checkPosition is set, the presenter checks that position once the
 * player is prepared.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import com.tordaria.zabava.utils.PlayerPositionHelper
import io.reactivex.functions.Consumer
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.EpgData
import ru.rt.video.app.networkdata.data.MediaPosition
import ru.rt.video.app.utils.None
import ru.rt.video.app.utils.Optional
import ru.rt.video.app.utils.Some
import timber.log.Timber

internal class EpgPresenterLoadMediaPositionAndPlay1<T_accept>(
    private val presenter: EpgPresenter,
    private val channel: Channel,
    private val data: EpgData,
    private val checkPosition: Boolean
) : Consumer<T_accept> {
    override fun accept(t: T_accept) {
        val optional = t as Optional<*>
        // None is logged as an error; both None and any other value yield a null position.
        val position = when (optional) {
            is Some<*> -> optional.value as MediaPosition
            is None -> {
                Timber.e("MediaPosition didn't loaded")
                null
            }
            else -> null
        }
        // Otherwise an empty lambda is used, so onPlayerPrepared always receives a callback.
        val positionChecker: () -> Unit = if (position != null && checkPosition) {
            { presenter.checkMediaPosition(channel, data.epg, position) }
        } else {
            {}
        }
        // The helper is told about the new media data before playback starts, even when the
        // position is null.
        presenter.playerPositionHelper.onEvent(
            PlayerPositionHelper.Event.LoadedNewMediaData(channel, data.epg, position)
        )
        presenter.loadAndPlayEpg(channel, data, onPlayerPrepared = positionChecker)
    }
}
