/*
 * Dialog click listener that dismisses the dialog whichever button was pressed, shared as one
 * object.
 */
package com.tordaria.zabava.v4.ui.vod.view

import android.content.DialogInterface

internal object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
