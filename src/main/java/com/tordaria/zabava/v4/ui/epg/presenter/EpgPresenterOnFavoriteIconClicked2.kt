/*
 * Toggles one channel's favorite state. Each call wraps the captured channel in a new FavoriteData
 * of type CHANNEL and asks that data whether it is a favorite.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import com.tordaria.zabava.v4.ui.epg.presenter.EpgPresenter.FavoriteData
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.ContentType

class EpgPresenterOnFavoriteIconClicked2(
        private val presenter: EpgPresenter,
        private val channel: Channel
) : Function0<Unit> {
    override fun invoke() {
        val data = FavoriteData(ContentType.CHANNEL, channel)
                    // A favorite is removed through the presenter; otherwise it is added.
                    if (data.isFavorite()) {
                        presenter.removeFromFavorites(data)
                    } else {
                        presenter.addToFavorites(data)
                    }
    }
}
