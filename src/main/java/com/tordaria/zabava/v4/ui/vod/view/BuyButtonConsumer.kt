/*
 * Handles a UI event carrying a purchase option. For the buy button only, it hides the sale
 * screen, leaves fullscreen and opens billing for that option and the media item's full info, with
 * a callback that authorizes the presenter's media item by id.
 */
package com.tordaria.zabava.v4.ui.vod.view

import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.purchase.view.BillingFragment
import io.reactivex.functions.Consumer
import ru.rt.video.app.common.ui.UiEventsHandler.UiEventData
import ru.rt.video.app.navigation.api.IAuthorizationManager
import ru.rt.video.app.networkdata.data.PurchaseOption

internal class BuyButtonConsumer(private val fragment: MediaItemFragment) : Consumer<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(uiEventData: Any) {
        uiEventData as UiEventData<*>
        // Events from other views are ignored, and data is cast to PurchaseOption only after this
        // check.
        if (uiEventData.viewId == R.id.buyButton) {
            fragment.hideSaleScreen()
            fragment.leaveFullscreenBeforeOpenNewScreen()
            fragment.router.navigateWithBundle(
                    BillingFragment.createArguments(uiEventData.data as PurchaseOption, fragment.presenter.getMediaItemFullInfo())
            ) { authorizationManager: IAuthorizationManager ->
                authorizationManager.authorizeMediaItemById(fragment.presenter.mediaItemId)
            }
        }
    }
}
