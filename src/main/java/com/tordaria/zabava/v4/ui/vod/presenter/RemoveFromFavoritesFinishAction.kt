/*
 * Action that sets isLocked to false on the presenter's click locker whenever it runs.
 */
package com.tordaria.zabava.v4.ui.vod.presenter

import io.reactivex.functions.Action
import ru.rt.video.app.networkdata.data.MediaItemFullInfo

class RemoveFromFavoritesFinishAction(private val presenter: MediaItemPresenter, private val info: MediaItemFullInfo) : Action {
    override fun run() {
        presenter.clickLocker.isLocked = false
    }
}
