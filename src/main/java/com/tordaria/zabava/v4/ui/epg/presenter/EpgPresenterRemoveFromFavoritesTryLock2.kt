/*
 * Completion action that unlocks the presenter's click locker. The captured presenter is used, but
 * the captured data is not.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import com.tordaria.zabava.v4.ui.epg.presenter.EpgPresenter.FavoriteData
import io.reactivex.functions.Action

internal class EpgPresenterRemoveFromFavoritesTryLock2(
        private val presenter: EpgPresenter,
        private val data: FavoriteData
) : Action {
    override fun run() {
        presenter.clickLocker.isLocked = false
    }
}
