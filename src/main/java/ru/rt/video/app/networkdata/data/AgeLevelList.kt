/*
 * Holds age levels with a total count and finds one by id.
 */
package ru.rt.video.app.networkdata.data

import java.io.Serializable

data class AgeLevelList(
    val items: List<AgeLevel>,
    val totalItems: Int
) : Serializable {

    /**
     * Returns the first level with a matching id; a null id matches none and yields null.
     */
    fun findForId(id: Int?): AgeLevel? {
        return items.find { id?.let { id -> it.id == id } ?: false }
    }
}
