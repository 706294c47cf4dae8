/*
 * Serializable row that wraps one purchase as a placeholder entry.
 */
package ru.rt.video.app.recycler.uiitem

import java.io.Serializable

import ru.rt.video.app.networkdata.data.Purchase

data class PurchasePlaceholderItem(
    val purchase: Purchase
) : Serializable, UiItem
