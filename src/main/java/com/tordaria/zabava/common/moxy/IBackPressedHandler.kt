package com.tordaria.zabava.common.moxy

/**
 * Lets an implementer handle back press events by itself.
 *
 * By default [onBackPressed] returns `false`.
 */
interface IBackPressedHandler {
    /**
     * Return true when the press was handled here; the default false reports it as not handled.
     */
    fun onBackPressed() = false
}
