/*
 * Wraps the media position API calls and publishes position events through subjects that other
 * interactors watch, such as the episode cache invalidation in the media item interactor. The
 * position dictionary is cached through a StoreHolder with an hour policy under the single key 0.
 * Each successful fetch also copies its items into a field that can be read without a request.
 * Saving and clearing emit their events only after the server call succeeds.
 */
package ru.rt.video.app.domain.interactors.mediapositions

import com.nytimes.android.external.store3.base.impl.StoreBuilder
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlin.Unit
import ru.rt.video.app.api.IRemoteApi
import ru.rt.video.app.domain.api.mediapositions.IMediaPositionInteractor
import ru.rt.video.app.networkdata.data.ContentType
import ru.rt.video.app.networkdata.data.EpgResponse
import ru.rt.video.app.networkdata.data.MediaPosition
import ru.rt.video.app.networkdata.data.MediaPositionData
import ru.rt.video.app.networkdata.data.MediaPositionDictionary
import ru.rt.video.app.networkdata.data.MediaPositionDictionaryItem
import ru.rt.video.app.networkdata.data.MediaPositionRequest
import ru.rt.video.app.networkdata.data.MediaPositionsResponse
import ru.rt.video.app.networkdata.data.ServerResponse
import ru.rt.video.app.networkdata.data.UpdatedMediaPositionData
import ru.rt.video.app.utils.CacheManager
import ru.rt.video.app.utils.MemoryPolicyHelper
import ru.rt.video.app.utils.None
import ru.rt.video.app.utils.Optional
import ru.rt.video.app.utils.Some
import ru.rt.video.app.utils.StoreHolder
import ru.rt.video.app.utils.registerInCacheManager

class MediaPositionInteractor(
        private val api: IRemoteApi,
        private val memoryPolicyHelper: MemoryPolicyHelper,
        cacheManager: CacheManager
) : IMediaPositionInteractor {

    /**
     * These are PublishSubjects, so a subscriber only receives events sent after it subscribed.
     * Nothing is replayed.
     */
    private val cleanMediaPositionsSubject: PublishSubject<Unit> = PublishSubject.create()
    private val deleteMediaPositionSubject: PublishSubject<MediaPosition> = PublishSubject.create()
    private val changeMediaPositionSubject: PublishSubject<UpdatedMediaPositionData> = PublishSubject.create()
    /**
     * This stays null until the first successful dictionary fetch. It is refreshed on network
     * fetches only, not when the store serves a cached value.
     */
    private var items: List<MediaPositionDictionaryItem>? = null

    private val mediaPositionsDictionaryStoreHolder: StoreHolder<MediaPositionDictionary, Int> =
            StoreHolder {
                StoreBuilder.key<Int, MediaPositionDictionary>()
                        .fetcher {
                            api.getMediaPositionsDictionary().doOnSuccess {
                                items = it.items
                            }
                        }
                        .memoryPolicy(memoryPolicyHelper.createHourPolicy())
                        .networkBeforeStale()
                        .open()
            }.registerInCacheManager(cacheManager)

    /**
     * Always reads key 0, so only one cached dictionary entry is ever used.
     */
    override fun getDictionary(): Single<List<MediaPositionDictionaryItem>> =
            mediaPositionsDictionaryStoreHolder
                    .store
                    .get(0)
                    .map(MediaPositionDictionary::items)

    /**
     * Reads the channel's saved timepoint, then takes the first program of the first EPG item
     * returned for it. The result is wrapped as an EPG-typed position. It is None when there is no
     * item or the item has no programs.
     */
    override fun getMediaPosition(id: Int): Single<Optional<MediaPosition>> {
        return getPositionForContent(ContentType.CHANNEL, id)
                .flatMap { position: MediaPositionData ->
                    val from = position.timepoint
                    // The saved timepoint is passed as both bounds, with the channel id as a
                    // string and 1 as the last argument.
                    val epgItemsSingle = api.getEpg(id.toString(), from.toLong(), from.toLong(), 1)
                    epgItemsSingle.map { epgResponse: EpgResponse ->
                        if (epgResponse.items.isEmpty() || epgResponse.items[0].channelPrograms.isEmpty()) {
                            None
                        } else {
                            val epgItem = epgResponse.items[0].channelPrograms[0]
                            Some(MediaPosition(ContentType.EPG, position, epg = epgItem))
                        }
                    }
                }
    }

    override fun getMediaPositions(type: String?, page: Int, limit: Int?): Single<MediaPositionsResponse> {
        return api.getMediaPositions(type, page, limit)
    }

    override fun getPositionForContent(contentType: ContentType, id: Int): Single<MediaPositionData> {
        return api.getMediaPositionData(contentType, id)
    }

    /**
     * Creates the position, then re-reads its data using the content type and id from the created
     * record. The event pairs the original request with this fresh data and is sent only if both
     * calls succeed. If either fails, no event is sent.
     */
    override fun saveMediaPosition(request: MediaPositionRequest): Single<MediaPositionData> {
        return api.createMediaPosition(request)
                .flatMap {
                    api.getMediaPositionData(it.contentType, it.contentId)
                }
                .doOnSuccess { mediaPositionData ->
                    changeMediaPositionSubject.onNext(
                            UpdatedMediaPositionData(request, mediaPositionData)
                    )
                }
    }

    /**
     * Never triggers a fetch. It returns null until getDictionary has fetched once from the
     * network.
     */
    override fun getCachedDictionary(): List<MediaPositionDictionaryItem>? = items

    /**
     * A failed clear emits nothing, so listeners such as the episode cache are left untouched.
     */
    override fun clearPositions(): Single<ServerResponse> =
            api.clearMediaPositions().doOnSuccess {
                cleanMediaPositionsSubject.onNext(Unit)
            }

    /**
     * hide() lets callers subscribe to these subjects without being able to push events into them.
     */
    override fun observeCleared(): Observable<Unit> =
            cleanMediaPositionsSubject.hide()

    override fun observePositionChanges(): Observable<MediaPosition> =
            deleteMediaPositionSubject.hide()

    override fun observeUpdates(): Observable<UpdatedMediaPositionData> =
            changeMediaPositionSubject.hide()
}
