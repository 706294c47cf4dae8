/*
 * Binds the buttons for buying content: it shows the buy button for the first remaining purchase
 * option, offers an options button when a choice exists, and fills description and price from that
 * option. Clicks are forwarded to the events handler with either the single option or the full
 * option list.
 */
package ru.rt.video.app.common.ui.purchase

import android.view.View
import android.widget.Button
import java.io.Serializable
import ru.rt.video.app.billing.api.preferences.IBillingPrefs
import ru.rt.video.app.common.R
import ru.rt.video.app.common.ui.PurchaseOptionsData
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.view.hide
import ru.rt.video.app.ext.view.show
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.PurchaseAction
import ru.rt.video.app.networkdata.data.PurchaseOption
import ru.rt.video.app.networkdata.data.Season

class BuyState(
    view: View,
    private val uiEventsHandler: UiEventsHandler,
    private val purchaseOptionsWithoutBoughtContent: ArrayList<PurchaseOption>,
    private val item: Serializable,
    private val preferences: IBillingPrefs
) : PurchaseState(view) {

    private val buttonsContainer: View = view

    override fun bind() {
        buttonsContainer.show()
        purchaseButtonLayout?.show()
        watchButton?.hide()
        buyButton.show()
        activeSubscriptionLayout?.hide()

        // first() throws on an empty list, so callers must pass at least one option.
        val purchaseOption = purchaseOptionsWithoutBoughtContent.first()
        description.text = if (item is Season) purchaseOption.purchaseInfo.title else purchaseOption.purchaseInfo.shortDescription
        buyButton.setOnClickListener {
            uiEventsHandler.postEvent(buyButton.id, purchaseOption)
        }

        // With one option for a Season the options button is hidden; a Channel always shows it.
        if (purchaseOptionsWithoutBoughtContent.size > 1 || item is Channel) {
            (purchaseOptionsButton as? Button)?.text = buttonsContainer.context.getString(R.string.media_item_buy_options)
            purchaseOptionsButton?.show()
            purchaseOptionsButton.setOnClickListener {
                uiEventsHandler.postEvent(it.id, PurchaseOptionsData(item, purchaseOptionsWithoutBoughtContent))
            }
        } else {
            purchaseOptionsButton?.hide()
        }

        // This replaces the text set above, preferring the placeholder over the period.
        description.text = purchaseOption.purchaseInfo.actionPlaceholder ?: purchaseOption.purchaseInfo.byPeriod

        if (purchaseOption.purchaseInfo.byPeriod == null) {
            purchaseButtonLayout?.hide()
        } else {
            purchaseButtonLayout?.isEnabled = purchaseOption.action != null
        }

        // A null action ends bind here; only SUBSCRIBE writes the price, from the key stored in
        // billing preferences.
        when (purchaseOption.action ?: return) {
            PurchaseAction.SUBSCRIBE -> price.text = preferences.getPurchaseOptionKey(purchaseOption)
            else -> {
            }
        }
    }
}
