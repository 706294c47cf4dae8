/*
 * Callable that, when run, finds the presenter's loaded EPG entry whose id matches the given epg
 * and selects it, passing false.
 */
package com.tordaria.zabava.v4.ui.epg.view

import ru.rt.video.app.networkdata.data.Epg
import ru.rt.video.app.networkdata.data.MediaPosition

class EpgNotificationSelector(private val epg: Epg, private val epgFragment: EpgFragment, private val mediaPosition: MediaPosition) :
    () -> Unit {

    override fun invoke() {
        val presenter = epgFragment.presenter
        val epglog = presenter.epgDataList.firstOrNull {
            it.epg.id == epg.id
        }
        // Does nothing if the programme is not in the presenter's current list.
        if (epglog != null) presenter.selectEpg(epglog, false)
    }
}
