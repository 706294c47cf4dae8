/*
 * Discards whatever it receives and returns Unit with no side effects.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import io.reactivex.functions.Consumer

internal object StopTimerAndResetStateConsumer1 : Consumer<Any> {
    override fun accept(any: Any) = Unit
}
