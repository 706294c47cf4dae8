/*
 * Describes where a navigation link points, as a closed set of serializable value types that the
 * Target wrappers in this package hold. Each variant is a data class compared by its fields,
 * except GooglePlay, a single shared instance with no fields. Most Int fields default to -1 when
 * omitted; TvPlayerItem has no defaults, so both of its ids must be given.
 */
package ru.rt.video.app.networkdata.data.mediaview

import java.io.Serializable

sealed class TargetLink : Serializable {
    companion object {
        @Suppress("unused")
        private const val serialVersionUID = 1
    }

    data class ServiceItem(
        val id: Int = -1
    ) : TargetLink()

    data class Services(
        val typeId: Int = -1
    ) : TargetLink()

    data class MediaView(
        val id: Int = -1,
        val name: String? = null
    ) : TargetLink()

    data class MediaItem(
        val id: Int = -1
    ) : TargetLink()

    data class CollectionItem(
        val id: Int = -1,
        val categoryId: Int = -1
    ) : TargetLink()

    data class MediaItems(
        val categoryId: Int = -1,
        val genreId: Int = -1,
        val collectionId: Int = -1
    ) : TargetLink()

    data class ScreenItem(
        val screenName: TargetScreenName?
    ) : TargetLink()

    data class TvPlayerItem(
        val channelId: Int,
        val programId: Int
    ) : TargetLink()

    data class TvChannelTheme(
        val themeId: Int = -1
    ) : TargetLink()

    /**
     * Java serialization of a link holding this variant fails at runtime unless data is null or
     * itself serializable.
     */
    data class TvItem(
        val data: Any?
    ) : TargetLink()

    data class MediaContent(
        val channelId: Int = -1,
        val id: Int = -1,
        val mediaItemType: String?,
        val programId: Int = -1,
        val screenName: String?
    ) : TargetLink()

    data class External(
        val url: String?
    ) : TargetLink()

    object GooglePlay : TargetLink()
}
