/*
 * Success consumer that ignores the emitted value and shows an info toast with the string for a
 * successful reminder removal.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.epg.view.IEpgView

import io.reactivex.functions.Consumer

internal class EpgPresenterRemoveFromReminders2<T>(private val presenter: EpgPresenter) : Consumer<T> {
    override fun accept(it: T) {
        (presenter.viewState as IEpgView).showInfoToast(presenter.resourceResolver.getStringById(R.string.notification_view_remove_epg_success))
    }
}
