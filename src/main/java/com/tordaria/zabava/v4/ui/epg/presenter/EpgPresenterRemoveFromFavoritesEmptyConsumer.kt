/*
 * A consumer that discards whatever it receives.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import io.reactivex.functions.Consumer

internal object EpgPresenterRemoveFromFavoritesEmptyConsumer : Consumer<Any> {
    override fun accept(it: Any) {
    }
}
