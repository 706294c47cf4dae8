/*
 * Shows the view's progress indicator when the loader's page Single is subscribed, ignoring the
 * emitted value.
 */
package com.tordaria.zabava.v4.ui.mediapositions.presenter

import io.reactivex.functions.Consumer

class ProgressConsumer(
    val loader: MediaPositionsLoader
) : Consumer<Any> {
    override fun accept(value: Any) {
        loader.presenter.viewState.showProgress()
    }
}
