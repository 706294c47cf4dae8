/*
 * RxJava consumer that ignores the emitted value and passes its stored favorite data to the
 * presenter's state update.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import io.reactivex.functions.Consumer

internal class EpgPresenterAddToFavorites1<T_accept>(
    private val presenter: EpgPresenter,
    private val data: EpgPresenter.FavoriteData
) : Consumer<T_accept> {
    override fun accept(t: T_accept) {
        presenter.applyFavoriteDataToState(data)
    }
}
