/*
 * RxJava consumer that, for any emitted value, shows an info toast on the EPG view with the
 * add-program success string from the resource resolver.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.epg.view.IEpgView
import io.reactivex.functions.Consumer

internal class EpgPresenterAddToReminders2<T_accept>(
    private val presenter: EpgPresenter
) : Consumer<T_accept> {
    override fun accept(t: T_accept) {
        (presenter.viewState as IEpgView).showInfoToast(
            presenter.resourceResolver.getString(
                R.string.notification_view_add_epg_success
            )
        )
    }
}
