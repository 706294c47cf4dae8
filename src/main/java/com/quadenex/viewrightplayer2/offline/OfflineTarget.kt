/*
 * Offline playback target holding a manifest URL, a cache directory and stream keys; data-class
 * equality compares all three.
 */
package com.quadenex.viewrightplayer2.offline

data class OfflineTarget(val manifestUrl: String, val contentDirectory: String, val keys: List<Comparable<*>>)
