/*
 * No-argument action that toggles a channel's favorite state through the presenter, choosing
 * removal or addition from the channel's flag when invoked.
 */
package com.tordaria.zabava.v4.ui.epg.multi.presenter

import ru.rt.video.app.networkdata.data.Channel

class FavoriteActionToggle(private val presenter: MultiEpgPresenter, private val channel: Channel) : () -> Unit {
    override fun invoke() {
        if (channel.isFavorite) {
            presenter.removeFromFavorites(channel)
        } else {
            presenter.addToFavorites(channel)
        }
    }
}
