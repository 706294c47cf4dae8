/*
 * Discards every value it receives: accept does nothing and returns Unit.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import io.reactivex.functions.Consumer

object StartPreviewTimerConsumer3 : Consumer<Any> {
    override fun accept(any: Any) = Unit
}
