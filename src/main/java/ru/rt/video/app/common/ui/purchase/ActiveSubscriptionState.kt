/*
 * Binds the purchase buttons for content already covered by an active subscription. The first
 * purchase option of the service fills the subscription panel and decides whether the purchase
 * layout stays visible.
 */
package ru.rt.video.app.common.ui.purchase

import android.view.View
import android.widget.TextView
import ru.rt.video.app.common.R
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.view.hide
import ru.rt.video.app.ext.view.show
import ru.rt.video.app.networkdata.data.Service

class ActiveSubscriptionState(
    view: View,
    private val item: Service,
    private val uiEventsHandler: UiEventsHandler
) : PurchaseState(view) {

    private val subscriptionDescription = view.findViewById<TextView>(R.id.activeSubscriptionDescription)!!

    override fun bind() {
        buyButton.hide()
        val subscription = item.purchaseOptions?.getOrNull(0)

        activeSubscriptionLayout?.show()
        if (subscription != null) {
            // The placeholder wins over the period text; with placeholder null and byPeriod set,
            // byPeriod is shown.
            subscriptionDescription.text =
                subscription.purchaseInfo.actionPlaceholder ?: subscription.purchaseInfo.byPeriod

            if (subscription.purchaseInfo.byPeriod == null) {
                purchaseButtonLayout?.hide()
            } else {
                purchaseButtonLayout?.isEnabled = subscription.action != null
                activeSubscriptionLayout.isEnabled = subscription.action != null
            }
            purchaseOptionsButton?.hide()
        }
        activeSubscriptionLayout?.setOnClickListener {
            // Posts the first option, which is null when the service has no purchase options.
            uiEventsHandler.postDefaultEvent(subscription)
        }
    }
}
