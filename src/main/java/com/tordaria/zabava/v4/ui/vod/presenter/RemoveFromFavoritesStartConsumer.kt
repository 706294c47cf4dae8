/*
 * On any value it receives, calls onRemovedFromFavorites on the presenter;
 * RemoveFromFavoritesErrorConsumer calls onAddedToFavorites on failures.
 */
package com.tordaria.zabava.v4.ui.vod.presenter

import ru.rt.video.app.networkdata.data.MediaItemFullInfo
import io.reactivex.functions.Consumer

class RemoveFromFavoritesStartConsumer(private val presenter: MediaItemPresenter, private val info: MediaItemFullInfo) : Consumer<Any?> {
    override fun accept(o: Any?) {
        presenter.onRemovedFromFavorites()
    }
}
