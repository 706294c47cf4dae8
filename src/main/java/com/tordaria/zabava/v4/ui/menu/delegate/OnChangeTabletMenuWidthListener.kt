/*
 * Declares a callback that receives menu slide offsets as floats.
 */
package com.tordaria.zabava.v4.ui.menu.delegate

interface OnChangeTabletMenuWidthListener {
    fun onSlide(offset: Float)
}
