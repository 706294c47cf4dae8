/*
 * Turns a channel list into an EPG request. It keeps only the channels whose description equals
 * MainActivity.currentMrf, asks the TV interactor for their programs over the next five hours of
 * synced time, and pairs the kept channels with the returned EPG lists.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import com.tordaria.zabava.v4.ui.MainActivity
import io.reactivex.Single
import io.reactivex.functions.Function
import java.util.Date
import java.util.concurrent.TimeUnit
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.EpgList
import ru.rt.video.app.utils.timesync.SyncedTime

internal class EpgPresenterLoadChannelsWithEpgs1(
    private val presenter: EpgPresenter
) : Function<List<Channel>, Single<Pair<List<Channel>, List<EpgList>>>> {
    override fun apply(tvChannels: List<Channel>): Single<Pair<List<Channel>, List<EpgList>>> {
        val actualChannels = tvChannels.filter { MainActivity.currentMrf == it.description }
        return presenter.tvInteractor
            .getEpgForPeriod(
                actualChannels.map { it.id },
                Date(SyncedTime.syncedTimeMillis),
                Date(SyncedTime.syncedTimeMillis + TimeUnit.HOURS.toMillis(5))
            )
            .map { epgResponse -> actualChannels to epgResponse.items }
    }
}
