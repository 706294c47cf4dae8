/*
 * Shared RxJava consumer that accepts any value and does nothing with it.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import io.reactivex.functions.Consumer

internal object EpgPresenterAddToFavoritesIgnore : Consumer<Any> {
    override fun accept(t: Any) {
        // do nothing
    }
}
