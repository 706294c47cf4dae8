package com.tordaria.zabava.v4.ui.epg.view

import com.tordaria.zabava.v4.ui.purchase.options.view.PurchaseOptionsHelper
import io.reactivex.functions.Consumer
import ru.rt.video.app.common.ui.PurchaseOptionsData
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.navigation.api.Screens

/**
 * Opens the purchase options screen and passes the current epg to the authorization manager.
 */
internal class PurchaseOptionsConsumer(
    private val epgFragment: EpgFragment
) : Consumer<Any> {

    override fun accept(eventData: Any) {
        // The event must be UiEventData<*> whose data is PurchaseOptionsData, or a cast throws
        // ClassCastException.
        val uiEventData = eventData as UiEventsHandler.UiEventData<*>
        epgFragment.leaveFullscreenBeforeOpenNewScreen()
        epgFragment.router.replaceWithScreenData(Screens.PURCHASE_OPTIONS,
            PurchaseOptionsHelper.createArgsFromData(uiEventData.data as PurchaseOptionsData)
        )
        // This runs after navigation. A null epgData or epg is passed on as null, not skipped.
        epgFragment.router.authorizationManager.authorizeEpgWithAction(epgFragment.epgData?.epg)
    }

}
