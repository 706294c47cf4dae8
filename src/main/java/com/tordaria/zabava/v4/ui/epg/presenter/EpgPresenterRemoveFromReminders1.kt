/*
 * Success consumer that ignores the emitted value and notifies the presenter that the captured EPG
 * was removed from reminders.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import io.reactivex.functions.Consumer

import ru.rt.video.app.networkdata.data.Epg

internal class EpgPresenterRemoveFromReminders1<T>(
        private val presenter: EpgPresenter,
        private val epg: Epg
) : Consumer<T> {
    override fun accept(it: T) {
        presenter.notifyEpgRemovedFromReminders(epg)
    }
}
