/*
 * Serializable collection entry with a name, a count, a type and its filters.
 */
package ru.rt.video.app.networkdata.data

import java.io.Serializable

data class MyCollectionDictionaryItem(
    val name: String,
    val totalCount: Int,
    val type: String,
    val filters: List<MyCollectionFilter> = emptyList()
) : Serializable {
    companion object {
        const val DOWNLOADED_CONTENT = "Downloaded content"
    }
}
