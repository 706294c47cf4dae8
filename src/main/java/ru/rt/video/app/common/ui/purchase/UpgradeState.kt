/*
 * Binds the buttons for an upgrade offer: a fixed centered upgrade message, no price, and only the
 * buy button visible.
 */
package ru.rt.video.app.common.ui.purchase

import android.view.Gravity
import android.view.View
import java.io.Serializable
import ru.rt.video.app.common.R
import ru.rt.video.app.common.ui.PurchaseOptionsData
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.view.hide
import ru.rt.video.app.ext.view.show
import ru.rt.video.app.networkdata.data.PurchaseOption

class UpgradeState(
    view: View,
    private val uiEventsHandler: UiEventsHandler,
    private val purchaseOptionsWithoutBoughtContent: ArrayList<PurchaseOption>,
    private val item: Serializable
) : PurchaseState(view) {

    private val buttonsContainer: View = view

    override fun bind() {
        buttonsContainer.show()
        watchButton?.hide()
        buyButton.show()
        activeSubscriptionLayout?.hide()
        price.hide()
        purchaseOptionsButton?.hide()
        // The description comes from a resource, not from any purchase option.
        description.text = buttonsContainer.context.getString(R.string.media_item_upgrade)
        description.gravity = Gravity.CENTER
        // The event uses the options button id and carries all remaining options, so the handler
        // treats this click like an options-button click.
        buyButton.setOnClickListener {
            uiEventsHandler.postEvent(purchaseOptionsButton.id, PurchaseOptionsData(item, purchaseOptionsWithoutBoughtContent))
        }
    }
}
