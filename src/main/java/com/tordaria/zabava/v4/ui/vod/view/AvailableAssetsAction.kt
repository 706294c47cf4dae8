package com.tordaria.zabava.v4.ui.vod.view


internal class AvailableAssetsAction(private val fragment: MediaItemFragment) : () -> Unit {

    override fun invoke() {
        with(fragment.presenter) {
            // Passes an empty list to the selector when full media item info is absent.
            viewState.showQualitySelector(getMediaItemFullInfo()?.availableContentAssets ?: emptyList())
        }
    }
}
