/*
 * Declares Rx Single lookups for media content by integer id: views, collections, paged and
 * filtered item lists, seasons, episodes and full item info. getMediaItemData returns a
 * MediaItemData, which holds full info, a media view and a nullable season list.
 */
package ru.rt.video.app.domain.api.mediaitem

import io.reactivex.Single
import ru.rt.video.app.networkdata.data.CollectionResponse
import ru.rt.video.app.networkdata.data.EpisodeList
import ru.rt.video.app.networkdata.data.MediaItemFullInfo
import ru.rt.video.app.networkdata.data.MediaItemList
import ru.rt.video.app.networkdata.data.Season
import ru.rt.video.app.networkdata.data.SeasonList
import ru.rt.video.app.networkdata.data.SeasonWithEpisodes
import ru.rt.video.app.networkdata.data.SortDir
import ru.rt.video.app.networkdata.data.mediaview.MediaView

interface IMediaItemInteractor {
    fun getMediaView(id: Int): Single<MediaView>
    /**
     * offset pages through the collection; unlike getMediaItems, this method has no limit
     * parameter.
     */
    fun getCollection(id: Int, offset: Int): Single<CollectionResponse>
    /**
     * Every nullable filter may be passed as null; the paging offset and page size come first.
     */
    fun getMediaItems(
        limit: Int,
        offset: Int,
        yearFrom: Int?,
        yearTo: Int?,
        genres: String?,
        countries: String?,
        categoryId: Int?,
        sortBy: String?,
        sortDir: SortDir?
    ): Single<MediaItemList>

    fun getMediaItemData(id: Int, getSeasons: Boolean = true): Single<MediaItemData>

    /**
     * Takes Season objects the caller already holds rather than an id, and emits one list for all
     * of them.
     */
    fun getSeasonsWithEpisodes(seasons: List<Season>): Single<List<SeasonWithEpisodes>>
    fun getMediaViewInfo(id: Int): Single<MediaView>
    fun getSeasons(id: Int): Single<SeasonList>
    fun getMediaItemFullInfo(id: Int): Single<MediaItemFullInfo>

    fun getEpisodes(id: Int): Single<EpisodeList>
}
