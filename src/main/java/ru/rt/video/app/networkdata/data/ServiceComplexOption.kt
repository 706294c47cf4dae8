/*
 * Holds one nested option of a Service, a Serializable subset of its display fields plus its
 * ServiceType.
 */
package ru.rt.video.app.networkdata.data

import java.io.Serializable

data class ServiceComplexOption(
    val id: Int,
    val name: String,
    val motto: String,
    val icon: String,
    val descriptionShort: String,
    val image: String,
    val colors: List<String>?,
    val type: ServiceType
) : Serializable {
}
