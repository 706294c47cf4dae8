/*
 * Error consumer for a reminder removal. It shows an error toast resolved from the error, with the
 * remove-from-reminders string as the fallback. It then notifies the presenter that the EPG was
 * added to reminders.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.epg.view.IEpgView

import io.reactivex.functions.Consumer

import ru.rt.video.app.networkdata.data.Epg

internal class EpgPresenterRemoveFromReminders3<T>(private val presenter: EpgPresenter, private val epg: Epg) : Consumer<T> {
    override fun accept(it: T) {
        (presenter.viewState as IEpgView).showErrorToast(
                presenter.errorMessageResolver.resolveErrorMessage(
                        it as Throwable,
                        R.string.problem_to_remove_from_reminders
                )
        )
        // After a failed removal, the EPG is reported as added again, so the reminder state goes
        // back to what it was before.
        presenter.notifyEpgAddedToReminders(epg)
    }
}
