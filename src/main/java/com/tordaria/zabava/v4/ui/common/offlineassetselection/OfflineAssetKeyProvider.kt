/*
 * Maps adapter positions to OfflineAssetItem keys and back for a selection tracker, reading the
 * adapter's current items list on every call.
 */
package com.tordaria.zabava.v4.ui.common.offlineassetselection

import androidx.recyclerview.selection.ItemKeyProvider
import com.tordaria.zabava.v4.ui.mycollection.view.adapter.MyCollectionAdapter
import ru.rt.video.app.recycler.uiitem.OfflineAssetItem

class OfflineAssetKeyProvider(private val listAdapter: MyCollectionAdapter) : ItemKeyProvider<OfflineAssetItem>(ItemKeyProvider.SCOPE_MAPPED) {
    /**
     * A position out of range or holding a row that isn't an OfflineAssetItem gives a null key, so
     * that row has no key.
     */
    override fun getKey(position: Int) = listAdapter.items.getOrNull(position) as? OfflineAssetItem

    override fun getPosition(key: OfflineAssetItem): Int = listAdapter.items.indexOf(key)
}
