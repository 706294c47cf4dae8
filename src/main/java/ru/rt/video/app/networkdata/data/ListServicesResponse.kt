/*
 * Serializable response pairing a list of services with a separate totalItems count.
 */
package ru.rt.video.app.networkdata.data

import java.io.Serializable

data class ListServicesResponse(val items: List<Service>, val totalItems: Int) : Serializable
