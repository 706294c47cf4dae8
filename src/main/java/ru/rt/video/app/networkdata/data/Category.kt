/*
 * Pairs a category id with its name; data class equality compares both.
 */
package ru.rt.video.app.networkdata.data

data class Category(
    val id: Int,
    val name: String
)
