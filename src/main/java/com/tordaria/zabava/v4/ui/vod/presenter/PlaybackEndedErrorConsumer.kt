/*
 * Shows the error from the playback-ended stream as a toast, with the text chosen by the
 * presenter's error message resolver.
 */
package com.tordaria.zabava.v4.ui.vod.presenter

import io.reactivex.functions.Consumer

class PlaybackEndedErrorConsumer(private val presenter: MediaItemPresenter) : Consumer<Any?> {
    override fun accept(o: Any?) {
        val e = o as Throwable
        presenter.viewState.showErrorToast(presenter.errorMessageResolver.resolveErrorMessage(e))
    }
}
