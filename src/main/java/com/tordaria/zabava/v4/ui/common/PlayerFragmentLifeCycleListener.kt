/*
 * Declares a single no-argument callback that carries no data.
 */
package com.tordaria.zabava.v4.ui.common

interface PlayerFragmentLifeCycleListener {

    fun onPlayerLifeCycle()
}
