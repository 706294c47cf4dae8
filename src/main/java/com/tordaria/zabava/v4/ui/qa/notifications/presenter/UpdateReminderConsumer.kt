/*
 * Carries the reminder list loaded by TestNotificationPresenter.updateReminder back into the
 * presenter.
 */
package com.tordaria.zabava.v4.ui.qa.notifications.presenter

import io.reactivex.functions.Consumer
import ru.rt.video.app.networkdata.data.Epg
import ru.rt.video.app.networkdata.data.RemindersList

// Removes the reminder if the program already has one, otherwise adds it.
class UpdateReminderConsumer(
    private val presenter: TestNotificationPresenter,
    private val epg: Epg
) : Consumer<RemindersList> {
    override fun accept(list: RemindersList?) {
        // A null list, null items or no item with a matching epg id all lead to addReminder; only
        // epg ids are compared.
        val remindEpg = list?.items?.find { it.epg?.id == epg.id }?.epg
        if (remindEpg != null) {
            presenter.removeReminder(epg.id)
        } else {
            presenter.addReminder(epg)
        }
    }
}
