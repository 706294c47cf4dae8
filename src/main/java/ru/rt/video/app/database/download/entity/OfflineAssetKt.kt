/*
 * List helpers that keep only assets in the Loaded state and pick a single asset by quality.
 */
package ru.rt.video.app.database.download.entity

import ru.rt.video.app.networkdata.data.VodQuality

val List<OfflineAsset>.loaded: List<OfflineAsset> get() = filter { it.state is Loaded }.toMutableList()

/**
 * Preference runs 3D, then HD, then SD: a list holding SD and HD copies yields the HD one, and a
 * list with none of these yields null.
 */
val List<OfflineAsset>.bestQualityOrNull: OfflineAsset?
    get() =
        firstOrNull { it.assetQuality == VodQuality.QUALITY_3D }
            ?: firstOrNull { it.assetQuality == VodQuality.QUALITY_HD }
            ?: firstOrNull { it.assetQuality == VodQuality.QUALITY_SD }
