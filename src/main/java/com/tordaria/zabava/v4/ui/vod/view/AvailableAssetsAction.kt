package com.tordaria.zabava.v4.ui.vod.view

import kotlin.jvm.functions.Function0

internal class AvailableAssetsAction(private val fragment: MediaItemFragment) : Function0<Unit> {

    override fun invoke() {
        with(fragment.onAlertConfirm()) {
            // Passes null to the selector when full media item info is absent.
            viewState.showQualitySelector(mediaItemFullInfo?.availableContentAssets)
        }
    }
}
