/*
 * Groups the services that belong to one service type item.
 */
package ru.rt.video.app.networkdata.data

data class ServiceTypeData(
    val item: ServiceTypeItem,
    val services: List<Service>
)
