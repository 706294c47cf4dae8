/*
 * Describes one row to the recyclerview-selection library, giving its adapter position and using
 * the OfflineAssetItem itself as the selection key.
 */
package ru.rt.video.app.recycler.viewholder

import androidx.recyclerview.selection.ItemDetailsLookup

import ru.rt.video.app.recycler.uiitem.OfflineAssetItem

class OfflineAssetDetails(private val position: Int, private val item: OfflineAssetItem) : ItemDetailsLookup.ItemDetails<OfflineAssetItem>() {

    override fun getPosition(): Int = position

    override fun getSelectionKey(): OfflineAssetItem? = item
}
