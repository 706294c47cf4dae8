/*
 * Base for purchase button states: the constructor looks up the shared views in the container, and
 * each subclass sets visibility, texts and listeners in bind.
 */
package ru.rt.video.app.common.ui.purchase

import android.view.View
import android.widget.TextView
import ru.rt.video.app.common.R

abstract class PurchaseState(buttonsContainer: View) {

    // Views may be missing from a given layout, so their nullability is left to each use
    protected val buyButton = buttonsContainer.findViewById<View>(R.id.buyButton)!!
    /**
     * Each lookup uses !!, so constructing a state throws if the container lacks any of these ids.
     */
    protected val watchButton = buttonsContainer.findViewById<View>(R.id.watchButton)!!
    protected val purchaseOptionsButton = buttonsContainer.findViewById<View>(R.id.purchaseOptionsButton)!!
    protected val price = buttonsContainer.findViewById<TextView>(R.id.price)!!
    protected val description = buttonsContainer.findViewById<TextView>(R.id.description)!!
    protected val activeSubscriptionLayout = buttonsContainer.findViewById<View>(R.id.activeSubscriptionLayout)!!
    protected val purchaseButtonLayout = buttonsContainer.findViewById<View>(R.id.purchaseButtonLayout)!!

    abstract fun bind()
}
