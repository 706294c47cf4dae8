/*
 * Lets a view holder provide the item details used by RecyclerView selection.
 */
package ru.rt.video.app.recycler

import androidx.recyclerview.selection.ItemDetailsLookup

interface ViewHolderWithDetails<Item> {
    fun getItemDetails(): ItemDetailsLookup.ItemDetails<Item>
}
