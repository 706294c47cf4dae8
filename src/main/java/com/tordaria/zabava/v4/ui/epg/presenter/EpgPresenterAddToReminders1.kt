/*
 * RxJava consumer that ignores the emitted value and asks the presenter to remove its stored
 * program from reminders.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import io.reactivex.functions.Consumer
import ru.rt.video.app.networkdata.data.Epg

internal class EpgPresenterAddToReminders1<T_accept>(
    private val presenter: EpgPresenter,
    private val epg: Epg
) : Consumer<T_accept> {
    override fun accept(t: T_accept) {
        presenter.removeFromReminders(epg)
    }
}
