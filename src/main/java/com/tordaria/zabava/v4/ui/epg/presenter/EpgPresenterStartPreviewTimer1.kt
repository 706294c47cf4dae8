/*
 * Tick consumer that ignores the tick value and runs the presenter's processUpdatePeriodTick.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import io.reactivex.functions.Consumer

class EpgPresenterStartPreviewTimer1<T>(private val presenter: EpgPresenter) : Consumer<T> {
    override fun accept(value: T) {
        presenter.processUpdatePeriodTick()
    }
}
