/*
 * Navigates using media item data from the stream: the router replaces the current screen with the
 * MEDIA_ITEM screen. That screen's arguments are built from the item's full info by the fragment's
 * companion.
 */
package com.tordaria.zabava.v4.ui.vod.presenter

import com.tordaria.zabava.v4.ui.vod.view.MediaItemFragment
import io.reactivex.functions.Consumer
import ru.rt.video.app.domain.api.mediaitem.MediaItemData
import ru.rt.video.app.navigation.api.Screens

class PlaybackEndedNavigationConsumer(private val presenter: MediaItemPresenter) : Consumer<Any?> {
    override fun accept(o: Any?) {
        val data = o as MediaItemData
        val router = presenter.router
        val screens = Screens.MEDIA_ITEM
        val companion = MediaItemFragment.Companion
        router.replaceWithScreenData(screens, companion.createMediaItemFullInfoArguments(data.mediaItemFullInfo))
    }
}
