/*
 * Serializable tab entry holding an id, a name and an optional dictionary item type.
 */
package ru.rt.video.app.networkdata.data

import java.io.Serializable

data class ServiceTabItem(
    val type: ServiceDictionaryTypeOfItem?,
    val id: Int,
    val name: String
) : Serializable
