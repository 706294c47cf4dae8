/*
 * Consumer that accepts and discards any value; its companion holds one shared instance.
 */
package com.tordaria.zabava.v4.ui.vod.presenter

import io.reactivex.functions.Consumer

class RemoveFromFavoritesIgnoreConsumer : Consumer<Any?> {
    override fun accept(o: Any?) {}

    companion object {
        val instance = RemoveFromFavoritesIgnoreConsumer()
    }
}
