/*
 * Groups the main content streams and the preview streams; either list may be null.
 */
package ru.rt.video.app.networkdata.data

import java.io.Serializable

data class AssetContainer(
    val contentAssets: ArrayList<Asset>?,
    val previewAssets: List<Asset>?
) : Serializable
