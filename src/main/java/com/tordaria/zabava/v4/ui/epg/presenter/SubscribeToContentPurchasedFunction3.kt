/*
 * Handles a matching PurchaseOption by recording it on the presenter and returning a stream that
 * reloads the presenter's channel. The stream wraps the channel as an Optional, falls back to the
 * current channel on error, and uses the presenter's schedulers via ioToMainSingle.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import io.reactivex.functions.Function

import ru.rt.video.app.networkdata.data.PurchaseOption
import ru.rt.video.app.utils.rx.ioToMainSingle

internal class SubscribeToContentPurchasedFunction3(
  private val presenter: EpgPresenter): Function<Any, Any> {
    override fun apply(any: Any): Any {
        // The option is recorded before the reload starts, so it is applied even if loading fails.
        presenter.updatePurchaseOption(any as PurchaseOption)
        return presenter.tvInteractor.loadChannel(presenter.resolveChannelId())
                .map(SubscribeToContentPurchasedMapper1)
                .onErrorReturn(SubscribeToContentPurchasedErrorMapper2(presenter))
                .ioToMainSingle(presenter.rxSchedulersAbs)
    }
}
