/*
 * Toggles a media item's favorite state on click: a favorite item is removed through the
 * presenter, and any other item is added.
 */
package com.tordaria.zabava.v4.ui.vod.presenter

import ru.rt.video.app.networkdata.data.MediaItemFullInfo

class FavoriteActionClickedAction(private val mediaItemFullInfo: MediaItemFullInfo, private val presenter: MediaItemPresenter) : Function0<Unit> {
    override fun invoke() {
        if (mediaItemFullInfo.isFavorite) {
            presenter.removeFromFavorites(mediaItemFullInfo)
        } else {
            presenter.addToFavorites(mediaItemFullInfo)
        }
    }
}
