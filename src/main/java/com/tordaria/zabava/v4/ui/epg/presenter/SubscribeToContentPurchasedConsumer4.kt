/*
 * Applies a reloaded channel to the presenter after a purchase. It stores the channel, stops the
 * timer and resets state, hides locked views, refreshes the views and sets stream-management
 * visibility from isOttDvr. If EPG data is already held, it then loads and plays that EPG for the
 * channel.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import com.tordaria.zabava.utils.StreamManagementType

import io.reactivex.functions.Consumer

import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.utils.Optional

internal class SubscribeToContentPurchasedConsumer4(
  private val presenter: EpgPresenter): Consumer<Any> {
    override fun accept(any: Any) {
        // An empty Optional ends the handling before any presenter state is touched.
        val channel = (any as Optional<*>).valueOrNull() as Channel? ?: return
        presenter.channel = channel

        presenter.stopTimerAndResetState()
        presenter.viewState.hideLockedViews()
        presenter.viewState.updateViewsAfterPurchase(channel)

        if (channel.isOttDvr) {
            presenter.viewState.hideLimitedStreamManagement()
        } else {
            presenter.viewState.showLimitedStreamManagement(StreamManagementType.getBlockReason(channel))
        }

        // Without current EPG data the views are still updated, but nothing is played.
        val data = presenter.currentEpgData ?: return
        presenter.loadAndPlayEpg(channel, data, true)
    }
}
