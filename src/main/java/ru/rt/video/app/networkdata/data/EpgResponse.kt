/*
 * Holds the list of EpgList items carried by one response.
 */
package ru.rt.video.app.networkdata.data

data class EpgResponse(
    val items: List<EpgList>
)
