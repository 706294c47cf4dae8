/*
 * Configures an alert dialog builder with one positive button, labelled with the purchase-error
 * string, that dismisses the dialog.
 */
package com.tordaria.zabava.v4.ui.epg.view

import androidx.appcompat.app.AlertDialog
import com.tordaria.zabava.v4.app4.R

object PurchaseErrorDialogBuilder : (AlertDialog.Builder) -> Unit {

    override fun invoke(builder: AlertDialog.Builder) {
        builder.setPositiveButton(R.string.purchase_error_understand, PurchaseErrorDismissListener)
    }
}
