/*
 * Hides the whole purchase button area and makes the optional options view invisible when it is
 * given.
 */
package ru.rt.video.app.common.ui.purchase

import android.view.View
import ru.rt.video.app.ext.view.hide
import ru.rt.video.app.ext.view.invisible

class HidePurchaseOptionsState(view: View, private val optionsView: View?) : PurchaseState(view) {

    private val buttonsContainer: View = view

    override fun bind() {
        buttonsContainer.hide()
        purchaseButtonLayout?.hide()
        optionsView?.invisible()
    }
}
