/*
 * Switches playback to the asset the user picked. It stores the asset on the fragment and pauses
 * the player. When media item data is loaded, it then saves progress, restarts playback through
 * the presenter and hides the quality selector.
 */
package com.tordaria.zabava.v4.ui.vod.view

import ru.rt.video.app.networkdata.data.Asset
import timber.log.Timber

/**
 * Действие, выполняемое при выборе пользователем ассета в настройках плеера
 */
internal class AssetSelectedAction(private val fragment: MediaItemFragment) : (Asset) -> Unit {
    override fun invoke(asset: Asset) {
        fragment.assetToPlay = asset
        fragment.vodPlayerFragment.pausePlayer()
        fragment.presenter.run {
            // Kotlin smart casts only a local val, so copying the property lets the null check
            // cover its later use.
            val mediaItemData = mediaItemData
            if (mediaItemData != null) {
                viewState.saveCurrentProgress()
                startPlayback(mediaItemData.mediaItemFullInfo, orderNumber)
                viewState.hideQualitySelector()
            }

            if (this.mediaItemData == null) {
                Timber.e("Call to mediaItemData when it's null")
            }
        }
    }
}
