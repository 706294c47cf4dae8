/*
 * Immutable, Java-serializable karaoke entry model; logo, posterBgColor, screenshots and
 * purchaseOptions are nullable and may be absent.
 */
package ru.rt.video.app.networkdata.data

import java.io.Serializable

/**
 * Only purchaseOptions uses a concrete ArrayList; the other collections are plain List.
 */
data class KaraokeItem(
    val artist: KaraokeArtist,
    val assets: AssetContainer,
    val description: String,
    val genres: List<KaraokeGenre>,
    val id: Int,
    val isFavorite: Boolean,
    val logo: String?,
    val name: String,
    val posterBgColor: String?,
    val purchaseOptions: ArrayList<PurchaseOption>?,
    val screenshots: String?,
    val usageModel: UsageModel,
) : Serializable
