/*
 * Parcelable list item for an OfflineAsset. Equality and hashing use only the media item id and
 * the asset id, while the stable id uses the asset id alone. Parcelling writes the whole asset as
 * one Serializable, which CREATOR reads back and casts.
 */
package ru.rt.video.app.recycler.uiitem

import android.os.Parcel
import android.os.Parcelable
import ru.rt.video.app.database.download.entity.OfflineAsset

class OfflineAssetItem(val offlineAsset: OfflineAsset) : Parcelable, UiItem {

    override fun describeContents(): Int = 0

    override val stableId: Long
        get() = offlineAsset.assetId.toLong()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OfflineAssetItem
        return offlineAsset.mediaItemId == other.offlineAsset.mediaItemId &&
            offlineAsset.assetId == other.offlineAsset.assetId
    }

    /**
     * For mediaItemId 2 and assetId 5 this gives 31 * 33 + 5 = 1028.
     */
    override fun hashCode(): Int =
        31 * (31 + offlineAsset.mediaItemId) + offlineAsset.assetId

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(offlineAsset)
    }

    companion object CREATOR : Parcelable.Creator<OfflineAssetItem> {
        override fun createFromParcel(parcel: Parcel) = OfflineAssetItem(parcel.readSerializable() as OfflineAsset)
        override fun newArray(size: Int) = arrayOfNulls<OfflineAssetItem>(size)
    }
}
