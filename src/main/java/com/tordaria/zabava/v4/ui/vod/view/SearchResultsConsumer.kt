/*
 * Replaces the current screen with search results for the name of the person in the event; data
 * other than a Person makes the cast throw.
 */
package com.tordaria.zabava.v4.ui.vod.view

import io.reactivex.functions.Consumer
import ru.rt.video.app.common.ui.UiEventsHandler.UiEventData
import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.networkdata.data.Person

internal class SearchResultsConsumer(private val fragment: MediaItemFragment) : Consumer<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(uiEventData: Any) {
        uiEventData as UiEventData<*>
        fragment.router.replaceWithScreenData(Screens.SEARCH_RESULTS, (uiEventData.data as Person).name)
    }
}
