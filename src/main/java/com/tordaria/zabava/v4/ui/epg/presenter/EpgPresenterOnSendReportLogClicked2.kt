/*
 * Error handler that ignores the value it receives and shows a fixed system-info error toast taken
 * from resources.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.epg.view.IEpgView

import io.reactivex.functions.Consumer

class EpgPresenterOnSendReportLogClicked2<T>(private val presenter: EpgPresenter) : Consumer<T> {
    override fun accept(it: T) {
        (presenter.viewState as IEpgView).showErrorToast(presenter.resourceResolver.getStringById(R.string.get_system_info_error))
    }
}
