/*
 * Error consumer for adding a program to reminders. It casts the value to a Throwable and, unless
 * it is an ApiException with error code 3, shows a resolved error toast and tells the presenter
 * the program left reminders.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.epg.view.IEpgView
import io.reactivex.functions.Consumer
import ru.rt.video.app.exception.ApiException
import ru.rt.video.app.networkdata.data.Epg

internal class EpgPresenterAddToReminders3<T_accept>(
    private val presenter: EpgPresenter,
    private val epg: Epg
) : Consumer<T_accept> {
    override fun accept(t: T_accept) {
        val throwable = t as Throwable
        if (throwable !is ApiException || throwable.errorResponse.errorCode != 3) {
            (presenter.viewState as IEpgView).showErrorToast(
                presenter.errorMessageResolver.resolveErrorMessage(throwable, R.string.problem_to_add_to_reminders)
            )
            presenter.notifyEpgRemovedFromReminders(epg)
        }
    }
}
