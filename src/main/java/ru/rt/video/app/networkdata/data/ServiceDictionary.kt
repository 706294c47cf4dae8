/*
 * Serializable dictionary grouping channel themes, VOD genres and typed item lists, plus a total
 * item count.
 */
package ru.rt.video.app.networkdata.data

import java.io.Serializable

data class ServiceDictionary(
    val channelsThemes: List<ChannelTheme>,
    val vodGenres: List<Genre>,
    val items: List<ServiceDictionaryItem>,
    val total_items: Int
) : Serializable, Dictionary
