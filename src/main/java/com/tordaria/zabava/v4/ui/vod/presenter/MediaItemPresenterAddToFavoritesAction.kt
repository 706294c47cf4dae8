/*
 * Completion callback for the add-to-favorites request that unlocks the presenter's click locker,
 * so clicks are accepted again.
 */
package com.tordaria.zabava.v4.ui.vod.presenter

import io.reactivex.functions.Action
import ru.rt.video.app.networkdata.data.MediaItemFullInfo

internal class MediaItemPresenterAddToFavoritesAction(private val presenter: MediaItemPresenter, private val info: MediaItemFullInfo) : Action {
  override fun run() {
    presenter.clickLocker.isLocked = false;
  }
}
