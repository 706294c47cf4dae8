/*
 * A no-op callback that takes no arguments; invoking it does nothing.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

internal object EpgPresenterPlayEpg1 : Function0<Unit> {
    override fun invoke() {
    }
}
