/*
 * Releases the presenter's clickLocker when run, so a new item click can acquire it.
 */
package com.tordaria.zabava.v4.ui.profiles.list.presenter

import io.reactivex.functions.Action
import ru.rt.video.app.recycler.uiitem.ProfileItemUiEvent

internal class ProfilesPresenterOnProfileActionClickedTryLock1(private val presenter: ProfilesPresenter, private val event: ProfileItemUiEvent) : Action {

    override fun run() {
        presenter.clickLocker.unlock()
    }
}
