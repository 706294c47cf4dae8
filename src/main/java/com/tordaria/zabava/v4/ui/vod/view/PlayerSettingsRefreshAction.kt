package com.tordaria.zabava.v4.ui.vod.view

import kotlin.jvm.functions.Function0

internal class PlayerSettingsRefreshAction(private val fragment: MediaItemFragment) : Function0<Unit> {

    /**
     * Takes no arguments and puts the presenter into its retry state.
     */
    override fun invoke() = fragment.onAlertConfirm().showRetryState()
}
