/*
 * On each tick, sends the view the milliseconds elapsed since the current EPG started, measured
 * against synced time. Ticks are ignored while there is no current EPG data.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import com.tordaria.zabava.v4.ui.epg.view.IEpgView

import io.reactivex.functions.Consumer

import ru.rt.video.app.utils.timesync.SyncedTime

internal class EpgPresenterStartLiveProgress1<T>(private val presenter: EpgPresenter) : Consumer<T> {
    override fun accept(it: T) {
        val currentEpgData = presenter.currentEpgData
                    // For example, a synced time of 1000060000 minus a start of 1000000000 gives
                    // 60000. The Long result is truncated to Int, and epg!! throws if the data has
                    // no epg.
                    if (currentEpgData != null) {
                        (presenter.viewState as IEpgView).updateLiveProgress(
                                (SyncedTime.syncedTimeMillis - currentEpgData.epg!!.startTime.time).toInt()
                        )
                    }
    }
}
