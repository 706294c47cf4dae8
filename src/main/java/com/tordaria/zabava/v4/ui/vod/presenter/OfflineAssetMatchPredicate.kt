/*
 * Matches offline assets by asset id alone, so removeAll drops every entry for the same asset.
 */
package com.tordaria.zabava.v4.ui.vod.presenter

import ru.rt.video.app.database.download.entity.OfflineAsset

class OfflineAssetMatchPredicate(private val consumer: OfflineAssetStatusConsumer, private val offlineAsset: OfflineAsset) : Function1<OfflineAsset, Boolean> {
    override fun invoke(asset: OfflineAsset): Boolean {
        return asset.assetId == offlineAsset.assetId
    }
}
