/*
 * Implements Toaster by showing every message as a Toasty error toast.
 */
package com.tordaria.zabava.utils

import android.content.Context
import es.dmoral.toasty.Toasty

class ApplicationToaster(
    private val context: Context
) : Toaster {
    override fun showMessage(message: String) {
        Toasty.error(context, message).show()
    }
}
