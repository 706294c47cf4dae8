/*
 * When the event comes from the seasons-more view, it replaces the current screen with the season
 * list and passes the media item's full info.
 */
package com.tordaria.zabava.v4.ui.vod.view

import com.tordaria.zabava.v4.app4.R
import io.reactivex.functions.Consumer
import ru.rt.video.app.common.ui.UiEventsHandler.UiEventData
import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.networkdata.data.MediaItemFullInfo

internal class SeasonsMoreConsumer(private val fragment: MediaItemFragment) : Consumer<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(uiEventData: Any) {
        uiEventData as UiEventData<*>
        // Other views' events are ignored before the data is cast.
        if (uiEventData.viewId == R.id.seasonsMore) {
            fragment.router.replaceWithScreenData(Screens.SEASON_LIST, uiEventData.data as MediaItemFullInfo)
        }
    }
}
