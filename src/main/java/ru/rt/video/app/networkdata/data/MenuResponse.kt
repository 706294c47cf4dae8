/*
 * Holds the menu items with a default value; items is a var, so the list can be replaced after
 * construction.
 */
package ru.rt.video.app.networkdata.data

data class MenuResponse(
    var items: List<MenuItem>,
    val default: Int
)
