/*
 * Compile-time string constants naming media content kinds, usable in annotations and when
 * branches.
 */
package ru.rt.video.app.networkdata.data

object MediaContentType {
    const val CHANNEL = "channel"
    const val SERVICE = "service"
    const val EPG = "epg"
    const val MEDIA_ITEM = "media_item"
    const val KARAOKE_ITEM = "karaoke_item"
}
