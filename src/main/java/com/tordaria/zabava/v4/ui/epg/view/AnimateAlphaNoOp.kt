package com.tordaria.zabava.v4.ui.epg.view

/**
 * Default end callback of an alpha animation, does nothing.
 */
internal object AnimateAlphaNoOp : () -> Unit {

    /**
     * This is empty on purpose, so a callback can always be passed.
     */
    override fun invoke() {
        // no-op
    }

}
