/*
 * Toggles a reminder for the presenter's current EPG. It removes the reminder when hasReminder is
 * set and adds one otherwise.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

class EpgPresenterReminderActionClicked2(private val presenter: EpgPresenter) : Function0<Unit> {
    override fun invoke() {
        val epgData = presenter.currentEpgData
                    // Nothing happens when there is no current EPG data, or when that data holds
                    // no epg.
                    if (epgData != null) {
                        val epg = epgData.epg
                        if (epg != null) {
                            if (epg.hasReminder) {
                                presenter.removeFromReminders(epg)
                            } else {
                                presenter.addToReminders(epg)
                            }
                        }
                    }
    }
}
