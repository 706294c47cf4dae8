/*
 * Describes one playable stream of content, with checks for a usable address and for a purchase
 * that is still in force.
 */
package ru.rt.video.app.networkdata.data

import java.io.Serializable
import java.util.Date

data class Asset(
    val assetType: Int,
    val duration: Int,
    val id: Int,
    val ifn: String?,
    val isCrypted: Boolean,
    val isPreview: Boolean,
    val isPurchased: Boolean,
    val purchasedTill: Date?,
    val quality: VodQuality,
    val sortOrder: Int,
    val transport: String,
    val type: String,
    val url: String?,
    // Разрешено ли скачивание
    val isDownloadAllowed: Boolean = true
) : Serializable {

    /**
     * False when url is null, empty or whitespace only.
     */
    fun isValid(): Boolean = !url.isNullOrBlank()

    /**
     * Requires isPurchased; a null purchasedTill means no expiry, otherwise it must fall strictly
     * after currentDate.
     */
    fun validUntil(currentDate: Date): Boolean =
        isPurchased && (purchasedTill?.after(currentDate) ?: true)
}
