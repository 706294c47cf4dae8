/*
 * Pairs a service with its dictionary in one unserialized holder.
 */
package ru.rt.video.app.networkdata.data

data class ServiceFullData(
    val service: Service,
    val serviceDictionary: ServiceDictionary
)
