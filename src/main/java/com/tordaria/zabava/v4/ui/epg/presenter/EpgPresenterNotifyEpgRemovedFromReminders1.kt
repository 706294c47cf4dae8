/*
 * Returns true when the given integer equals the id of the captured Epg.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import ru.rt.video.app.networkdata.data.Epg

internal class EpgPresenterNotifyEpgRemovedFromReminders1(private val epg: Epg) : Function1<Int, Boolean> {
    override fun invoke(it: Int) = it == epg.id
}
