/*
 * Forwards each update emission to the presenter's processTimerTick and ignores the emitted value.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import io.reactivex.functions.Consumer

internal class SubscribeToUpdateConsumer1(
  private val presenter: EpgPresenter): Consumer<Any> {
    override fun accept(any: Any) = presenter.processTimerTick()
}
