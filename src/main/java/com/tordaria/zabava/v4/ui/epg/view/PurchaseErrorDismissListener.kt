/*
 * Stateless singleton click listener: any button click it is attached to dismisses that dialog.
 */
package com.tordaria.zabava.v4.ui.epg.view

import android.content.DialogInterface

object PurchaseErrorDismissListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
