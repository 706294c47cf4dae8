/*
 * Page of content items; items defaults to null when absent, separate from totalItems.
 */
package ru.rt.video.app.networkdata.data

import java.io.Serializable

data class ServiceItemsResponse(
    val items: List<BaseContentItem>? = null,
    val totalItems: Int
) : Serializable
