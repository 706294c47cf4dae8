/*
 * On any network status event, calls the presenter's retry only if its current error is
 * PLAYBACK_CONNECTION_ERROR or DEFAULT.
 */
package com.tordaria.zabava.v4.ui.vod.presenter

import com.tordaria.zabava.ui.error.ErrorType
import io.reactivex.functions.Consumer

class NetworkStatusConsumer(private val presenter: MediaItemPresenter) : Consumer<Any?> {
    override fun accept(o: Any?) {
        if (presenter.errorType == ErrorType.PLAYBACK_CONNECTION_ERROR
                || presenter.errorType == ErrorType.DEFAULT) {
            presenter.onRetryClicked()
        }
    }
}
