/*
 * On any error, drops the Throwable and returns the presenter's current channel through
 * toOptional, so the stream continues with a value.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import io.reactivex.functions.Function

import ru.rt.video.app.utils.toOptional

internal class SubscribeToContentPurchasedErrorMapper2(
  private val presenter: EpgPresenter): Function<Throwable, Any> {
    override fun apply(it: Throwable) = presenter.channel.toOptional()
}
