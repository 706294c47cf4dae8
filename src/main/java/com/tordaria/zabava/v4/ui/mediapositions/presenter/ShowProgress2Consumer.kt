package com.tordaria.zabava.v4.ui.mediapositions.presenter

import io.reactivex.functions.Consumer

/**
 * Ignores the emitted value and only calls showProgress on the view.
 */
class ShowProgress2Consumer(
    val presenter: MediaPositionsTabPresenter
) : Consumer<Any> {
    override fun accept(value: Any) {
        presenter.viewState.showProgress()
    }
}
