/*
 * RxJava action that, when run, sets the presenter's click locker back to unlocked so clicks are
 * accepted again.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import io.reactivex.functions.Action

internal class EpgPresenterAddToFavorites2(
    private val presenter: EpgPresenter,
    private val data: EpgPresenter.FavoriteData
) : Action {
    override fun run() {
        presenter.clickLocker.isLocked = false
    }
}
