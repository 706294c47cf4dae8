/*
 * Serves media item reads from the remote API, and most calls are passed through unchanged.
 * Episode lists are the exception: they come from a Store cache built inside a StoreHolder and
 * registered with the cache manager. Any update, change or clear event from the position
 * interactor sets that holder's current store to null. getMediaItemData and getSeasonsWithEpisodes
 * join several requests into one result.
 */
package ru.rt.video.app.domain.interactors.mediaitem

import com.nytimes.android.external.store3.base.impl.StoreBuilder
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import ru.rt.video.app.api.IRemoteApi
import ru.rt.video.app.domain.api.mediaitem.IMediaItemInteractor
import ru.rt.video.app.domain.api.mediaitem.MediaItemData
import ru.rt.video.app.domain.api.mediapositions.IMediaPositionInteractor
import ru.rt.video.app.networkdata.data.CollectionResponse
import ru.rt.video.app.networkdata.data.EpisodeList
import ru.rt.video.app.networkdata.data.MediaItemFullInfo
import ru.rt.video.app.networkdata.data.MediaItemList
import ru.rt.video.app.networkdata.data.Season
import ru.rt.video.app.networkdata.data.SeasonList
import ru.rt.video.app.networkdata.data.SeasonWithEpisodes
import ru.rt.video.app.networkdata.data.SortDir
import ru.rt.video.app.networkdata.data.mediaview.MediaView
import ru.rt.video.app.utils.CacheManager
import ru.rt.video.app.utils.MemoryPolicyHelper
import ru.rt.video.app.utils.StoreHolder
import ru.rt.video.app.utils.registerInCacheManager

class MediaItemInteractor(
        private val remoteApi: IRemoteApi,
        mediaPositionInteractor: IMediaPositionInteractor,
        memoryPolicyHelper: MemoryPolicyHelper,
        cacheManager: CacheManager
) : IMediaItemInteractor {

    /**
     * This one policy object is reused by every store that the holder's lambda builds.
     */
    private val memoryPolicy = memoryPolicyHelper.createSecondsPolicy(300L)
    /**
     * The fetcher turns a Key into an episode request. With networkBeforeStale, Store tries the
     * network first once an entry goes stale and falls back to the stale value if that request
     * fails.
     */
    private val episodesStoreHolder: StoreHolder<EpisodeList, Key> = StoreHolder {
        StoreBuilder.key<Key, EpisodeList>()
                .fetcher { key -> remoteApi.getEpisodes(key.seasonId, key.withMediaPositions) }
                .memoryPolicy(memoryPolicy)
                .networkBeforeStale()
                .open()
    }.registerInCacheManager(cacheManager)

    /**
     * This block runs after the field initializers above, so episodesStoreHolder already exists
     * when the subscription is made. Moving the field below it would break that order.
     */
    init {
        // Any media position change invalidates the cached episodes store
        Observable
                .merge(
                        mediaPositionInteractor.observeUpdates(),
                        mediaPositionInteractor.observePositionChanges(),
                        mediaPositionInteractor.observeCleared()
                )
                .subscribe { episodesStoreHolder.currentStore = null }
    }

    /**
     * Equality covers both fields. getEpisodes always builds keys with the default true, so
     * entries for the same season never split across the flag.
     */
    data class Key(val seasonId: Int, val withMediaPositions: Boolean = true)

    override fun getMediaView(id: Int): Single<MediaView> {
        return remoteApi.getMediaViewForItem(id)
    }

    override fun getCollection(id: Int, offset: Int): Single<CollectionResponse> {
        return remoteApi.getCollection(id, offset = offset)
    }

    /**
     * The year bounds are handed on under the API's own parameter names. withTotalCount is always
     * requested.
     */
    override fun getMediaItems(limit: Int, offset: Int, yearFrom: Int?, yearTo: Int?, genres: String?, countries: String?, categoryId: Int?, sortBy: String?, sortDir: SortDir?): Single<MediaItemList> {
        return remoteApi.getMediaItems(
                limit = limit,
                offset = offset,
                yearGe = yearFrom,
                yearLe = yearTo,
                genres = genres,
                countries = countries,
                withTotalCount = true,
                categoryId = categoryId,
                sortBy = sortBy,
                sortDir = sortDir
        )
    }

    /**
     * When withSeasons is false, the seasons value is an already-completed empty list and no
     * season request is made. The zip fails if any of the three sources fails.
     */
    override fun getMediaItemData(id: Int, withSeasons: Boolean): Single<MediaItemData> {
        val seasonsSingle = if (withSeasons) {
            getSeasons(id)
        } else {
            Single.just(SeasonList.emptyList())
        }
        return Single.zip(
                remoteApi.getMediaItem(id),
                remoteApi.getMediaViewForItem(id),
                seasonsSingle,
                Function3 { mediaItemFullInfo: MediaItemFullInfo,
                            mediaView: MediaView,
                            seasons: SeasonList ->
                    MediaItemData(mediaItemFullInfo, mediaView, seasons)
                })
    }

    /**
     * flatMapSingle runs the lookups at the same time and collects them as they finish, so the
     * result order can differ from the input order. An empty input gives an empty list, and one
     * failed lookup fails the whole result.
     */
    override fun getSeasonsWithEpisodes(seasons: List<Season>): Single<List<SeasonWithEpisodes>> {
        return Observable.fromIterable(seasons)
                .flatMapSingle { season ->
                    Single.zip(
                            Single.just(season),
                            getEpisodes(season.id),
                            BiFunction<Season, EpisodeList, SeasonWithEpisodes> { tSeason, episodeList ->
                                SeasonWithEpisodes(tSeason, episodeList.items)
                            }
                    )
                }
                .toList()
    }

    /**
     * This uses the category endpoint, unlike getMediaView, which asks for the item's view.
     */
    override fun getMediaViewInfo(id: Int): Single<MediaView> {
        return remoteApi.getMediaViewForCategory(id)
    }

    override fun getSeasons(id: Int): Single<SeasonList> {
        return remoteApi.getSeasons(id)
    }

    override fun getMediaItemFullInfo(id: Int): Single<MediaItemFullInfo> {
        return remoteApi.getMediaItem(id)
    }

    /**
     * The id is a season id. Cached lists are returned while the memory policy keeps them, and
     * otherwise the fetcher is called.
     */
    override fun getEpisodes(id: Int): Single<EpisodeList> {
        return episodesStoreHolder
                .store
                .get(Key(id))
    }
}
