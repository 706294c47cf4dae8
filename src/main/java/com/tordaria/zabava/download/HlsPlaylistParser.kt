/*
 * Reads HLS master playlist text. It checks for the #EXTM3U header, splits the text on '#' into
 * tags, and picks the variant with the highest BANDWIDTH value.
 */
package com.tordaria.zabava.download

import timber.log.Timber

class HlsPlaylistParser {

    fun isHlsManifest(content: String): Boolean = content.startsWith("#EXTM3U")

    fun splitManifestTags(content: String): List<String> =
        content.split("#")

    fun selectBestQualityStream(streams: List<String>): String {
        val map = mutableListOf<Pair<Long, String>>()

        for(i in streams) {
            val startIndex = i.indexOf("BANDWIDTH=") + "BANDWIDTH=".length
            // Digits run from just after "BANDWIDTH=" to the first non-digit. For example,
            // "BANDWIDTH=1280000,RESOLUTION=..." yields 1280000, and a value that cannot be parsed
            // becomes -1.
            val endIndex = (startIndex until i.length).firstOrNull { !i[it].isDigit() } ?: i.length

            val quality = i.substring(startIndex, endIndex).toLongOrNull() ?: run {
                Timber.d("Can't parse quality from stream: $i")
                -1L
            }

            map.add(Pair(quality, i))
        }

        // When two streams share a bandwidth, toMap keeps the later one.
        val streamsByQuality = map.toMap()
        val bestQuality = streamsByQuality.keys.maxOrNull()
        if (bestQuality != null && bestQuality != -1L) {
            return streamsByQuality.getValue(bestQuality)
        }

        Timber.d("Can't find best quality stream!")
        // If no bandwidth parsed, the first stream is returned. An empty list makes first() throw
        // NoSuchElementException.
        return streams.first()
    }
}
