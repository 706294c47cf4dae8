/*
 * Opens the purchase options screen in place of the current one after leaving fullscreen. The
 * event's PurchaseOptionsData is turned into screen arguments by the helper, and the cast throws
 * for any other data.
 */
package com.tordaria.zabava.v4.ui.vod.view

import com.tordaria.zabava.v4.ui.purchase.options.view.PurchaseOptionsHelper
import io.reactivex.functions.Consumer
import ru.rt.video.app.common.ui.PurchaseOptionsData
import ru.rt.video.app.common.ui.UiEventsHandler.UiEventData
import ru.rt.video.app.navigation.api.Screens

internal class PurchaseOptionsConsumer(private val fragment: MediaItemFragment) : Consumer<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(uiEventData: Any) {
        uiEventData as UiEventData<*>
        // Fullscreen is left before the purchase options screen opens over the current one.
        fragment.leaveFullscreenBeforeOpenNewScreen()
        fragment.router.replaceWithScreenData(
                Screens.PURCHASE_OPTIONS,
                PurchaseOptionsHelper.createArgsFromData(uiEventData.data as PurchaseOptionsData)
        )
        // Authorization for the presenter's media item is started directly after navigation,
        // rather than through a navigation callback as in the buy button path.
        fragment.router.getAuthorizationManager().authorizeMediaItemById(fragment.presenter.mediaItemId)
    }
}
