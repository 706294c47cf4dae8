/*
 * Runs the presenter's retry handler each time the action is invoked.
 */
package com.tordaria.zabava.v4.ui.vod.view


internal class PlayerSettingsRefreshAction(private val fragment: MediaItemFragment) : () -> Unit {

    override fun invoke() = fragment.presenter.onRetryClicked()
}
