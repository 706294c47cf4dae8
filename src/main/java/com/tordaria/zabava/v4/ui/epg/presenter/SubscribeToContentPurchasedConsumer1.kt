/*
 * On each emission, ignores the value and asks the given EpgPresenter to reload its channels.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import io.reactivex.functions.Consumer

internal class SubscribeToContentPurchasedConsumer1(
  private val presenter: EpgPresenter): Consumer<Any> {
    override fun accept(any: Any) = presenter.reloadChannels()
}
