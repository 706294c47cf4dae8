/*
 * Adds a positive button with the purchase-error acknowledge text to an alert dialog builder, and
 * the button dismisses the dialog.
 */
package com.tordaria.zabava.v4.ui.vod.view

import androidx.appcompat.app.AlertDialog
import com.tordaria.zabava.v4.app4.R

internal object PurchaseErrorDialogConfigurator : (AlertDialog.Builder) -> Unit {
    /**
     * The empty let discards the builder returned by setPositiveButton, so invoke returns Unit as
     * its function type needs.
     */
    override fun invoke(builder: AlertDialog.Builder) = builder.setPositiveButton(
        R.string.purchase_error_understand,
        DismissDialogListener
    ).let { }
}
