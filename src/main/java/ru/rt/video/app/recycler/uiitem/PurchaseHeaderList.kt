/*
 * Row that holds a nested list of rows under a purchase header.
 */
package ru.rt.video.app.recycler.uiitem

data class PurchaseHeaderList(var list: List<UiItem>) : UiItem
