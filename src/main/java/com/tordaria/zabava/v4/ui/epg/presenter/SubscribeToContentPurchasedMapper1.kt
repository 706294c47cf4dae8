/*
 * Wraps each loaded Channel with toOptional, so it has the same Optional shape that the error
 * fallback returns.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import io.reactivex.functions.Function

import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.utils.toOptional

internal object SubscribeToContentPurchasedMapper1 : Function<Any, Any> {
    override fun apply(any: Any): Any = (any as Channel).toOptional()
}
