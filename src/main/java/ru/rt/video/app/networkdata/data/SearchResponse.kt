/*
 * Holds search result items; hasNext defaults to false and totalItems defaults to the list size,
 * so three items give totalItems 3.
 */
package ru.rt.video.app.networkdata.data

data class SearchResponse(
        val items: List<BaseContentItem>,
        val hasNext: Boolean = false,
        val totalItems: Int = items.size)
