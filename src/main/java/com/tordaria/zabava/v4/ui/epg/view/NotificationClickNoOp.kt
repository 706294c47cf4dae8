package com.tordaria.zabava.v4.ui.epg.view

/**
 * Default notification click action, does nothing.
 */
internal object NotificationClickNoOp : () -> Unit {

    /**
     * This does nothing, so the click is simply ignored.
     */
    override fun invoke() {
        // no-op
    }

}
