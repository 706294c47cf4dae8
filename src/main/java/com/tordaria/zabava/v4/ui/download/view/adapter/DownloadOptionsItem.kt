/*
 * Row model pairing a media item with one asset's download state, quality and id.
 */
package com.tordaria.zabava.v4.ui.download.view.adapter

import java.io.Serializable
import ru.rt.video.app.database.download.entity.DownloadState
import ru.rt.video.app.networkdata.data.MediaItemFullInfo
import ru.rt.video.app.networkdata.data.VodQuality
import ru.rt.video.app.recycler.uiitem.UiItem

/**
 * Implements Serializable besides UiItem; state and assetQuality are internal, read by the
 * delegate.
 */
data class DownloadOptionsItem(
        val mediaItemFullInfo: MediaItemFullInfo,
        internal val state: DownloadState,
        internal val assetQuality: VodQuality?,
        val assetId: Int
) : Serializable, UiItem
