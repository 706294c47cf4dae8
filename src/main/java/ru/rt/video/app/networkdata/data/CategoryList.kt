/*
 * Wraps categories with totalItems, a separate count not computed from items.
 */
package ru.rt.video.app.networkdata.data

data class CategoryList(
    val items: List<Category>,
    val totalItems: Int
)
