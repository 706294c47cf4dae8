/*
 * Page of tab responses; items defaults to null, with totalItems counted separately.
 */
package ru.rt.video.app.networkdata.data

import java.io.Serializable

data class ServiceTabsListResponse(
    val items: List<ServiceTabResponse>? = null,
    val totalItems: Int
) : Serializable
