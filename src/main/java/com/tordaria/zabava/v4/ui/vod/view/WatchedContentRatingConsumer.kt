/*
 * Toggles fullscreen on each emission. When it is leaving fullscreen, it first tells the rating
 * service that the user watched content.
 */
package com.tordaria.zabava.v4.ui.vod.view

import io.reactivex.functions.Consumer
import ru.rt.video.app.domain.api.raiting.AppRatingEvent

internal class WatchedContentRatingConsumer(private val fragment: MediaItemFragment) : Consumer<Any> {

    override fun accept(any: Any) {
        if (fragment.fullscreenModeController.isFullscreen) {
            fragment.ratingService.accept(AppRatingEvent.UserWatchedContent())
        }
        fragment.fullscreenModeController.toggleFullscreen()
    }
}
