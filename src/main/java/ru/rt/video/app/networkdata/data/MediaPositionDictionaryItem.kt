/*
 * Serializable record for a named media-position entry, with its total count and a type that may
 * be null.
 */
package ru.rt.video.app.networkdata.data

import java.io.Serializable

data class MediaPositionDictionaryItem(
    val name: String,
    val totalCount: Int,
    val type: String?
) : Serializable
