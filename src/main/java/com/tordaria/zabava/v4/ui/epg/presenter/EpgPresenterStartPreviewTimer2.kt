/*
 * Predicate that ignores its tick argument and is true once the presenter's previewTickCount
 * reaches previewDurationLeft.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import io.reactivex.functions.Predicate

class EpgPresenterStartPreviewTimer2(private val presenter: EpgPresenter) : Predicate<Long> {
    override fun test(tickCount: Long) = presenter.previewTickCount >= presenter.previewDurationLeft
}
