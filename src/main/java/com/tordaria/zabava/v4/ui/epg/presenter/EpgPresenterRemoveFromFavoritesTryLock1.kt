/*
 * Success consumer for a favorite removal: it ignores the emitted value and tells the presenter
 * that the captured FavoriteData was removed.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import com.tordaria.zabava.v4.ui.epg.presenter.EpgPresenter.FavoriteData
import io.reactivex.functions.Consumer

internal class EpgPresenterRemoveFromFavoritesTryLock1<T>(
        private val presenter: EpgPresenter,
        private val data: FavoriteData
) : Consumer<T> {
    override fun accept(it: T) {
        presenter.notifyRemovedFromFavorites(data)
    }
}
