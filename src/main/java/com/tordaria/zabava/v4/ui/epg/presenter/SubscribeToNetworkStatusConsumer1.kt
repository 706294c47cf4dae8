/*
 * On each network status event, calls playbackError only when the presenter's current error type
 * is PLAYBACK_CONNECTION_ERROR or DEFAULT, and ignores the event value itself.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import com.tordaria.zabava.ui.error.ErrorType

import io.reactivex.functions.Consumer

internal class SubscribeToNetworkStatusConsumer1(
  private val presenter: EpgPresenter): Consumer<Any> {
    override fun accept(any: Any) {
        if (presenter.errorType === ErrorType.PLAYBACK_CONNECTION_ERROR
                || presenter.errorType === ErrorType.DEFAULT) {
            presenter.playbackError()
        }
    }
}
