/*
 * A deferred play action: when invoked, it makes the presenter load and play the captured EPG
 * entry on the captured channel.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.EpgData

class EpgPresenterOnPlay1(
        private val presenter: EpgPresenter,
        private val currentChannel: Channel,
        private val currentSelectedEpg: EpgData
) : Function0<Unit> {
    override fun invoke() {
        presenter.loadAndPlayEpg(currentChannel, currentSelectedEpg)
    }
}
