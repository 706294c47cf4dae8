package com.tordaria.zabava.v4.ui.epg.view

import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.purchase.view.BillingFragment
import io.reactivex.functions.Consumer
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.networkdata.data.PurchaseOption

/**
 * Opens the billing screen when the buy button of a purchase option is clicked.
 */
internal class BuyButtonConsumer(
    private val epgFragment: EpgFragment
) : Consumer<Any> {

    /**
     * Each event must be UiEventData<*> carrying a PurchaseOption, or a cast throws.
     */
    override fun accept(eventData: Any) {
        val uiEventData = eventData as UiEventsHandler.UiEventData<*>
        val optionId = uiEventData.viewId
        // This cast runs before the id check, so events from other views must also carry a
        // PurchaseOption.
        val purchaseOption = uiEventData.data as PurchaseOption
        if (optionId == R.id.buyButton) {
            epgFragment.leaveFullscreenBeforeOpenNewScreen()
            epgFragment.router.navigateWithBundle(BillingFragment.createArguments(purchaseOption), BillingResultCallback(this))
        }
    }

}
