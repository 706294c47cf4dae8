/*
 * Plain service type entry with an integer id and display name.
 */
package ru.rt.video.app.networkdata.data

data class ServiceTypeItem(
    val id: Int,
    val name: String
)
