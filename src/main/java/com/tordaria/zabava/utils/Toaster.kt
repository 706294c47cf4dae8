/*
 * Contract for showing a plain text message; each implementation decides how it appears.
 */
package com.tordaria.zabava.utils

interface Toaster {
    fun showMessage(text: String)
}
