/*
 * Wraps a list of media position dictionary items as one Serializable value.
 */
package ru.rt.video.app.networkdata.data

import java.io.Serializable

data class MediaPositionDictionary(
        val items: List<MediaPositionDictionaryItem>
) : Serializable
