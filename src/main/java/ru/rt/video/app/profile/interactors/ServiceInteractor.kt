/*
 * Supplies service data to the profile layer. Most calls pass straight through to the remote API,
 * while the two dictionary lookups go through Store instances with an hourly memory policy, held
 * in StoreHolders registered with the cache manager. getServiceTabs loads the tab list, loads a
 * media view for each tab and gathers the pairs into one list. onEvent and observeServiceEvents
 * form an in-process event bus, and clearServices drops both cached dictionary stores.
 */
package ru.rt.video.app.profile.interactors

import com.nytimes.android.external.store3.base.Fetcher
import com.nytimes.android.external.store3.base.impl.Store
import com.nytimes.android.external.store3.base.impl.StoreBuilder
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import ru.rt.video.app.api.IRemoteApi
import ru.rt.video.app.networkdata.data.GetServiceItemsResponse
import ru.rt.video.app.networkdata.data.ServiceDictionary
import ru.rt.video.app.networkdata.data.ServiceDictionaryTypeOfItem
import ru.rt.video.app.networkdata.data.ServiceTabResponse
import ru.rt.video.app.networkdata.data.ServiceTabWithMediaView
import ru.rt.video.app.networkdata.data.ServicesDictionaryResponse
import ru.rt.video.app.networkdata.data.mediaview.MediaView
import ru.rt.video.app.networkdata.data.mediaview.TargetLink
import ru.rt.video.app.profile.api.interactors.IMenuLoadInteractor
import ru.rt.video.app.profile.api.interactors.service.IServiceInteractor
import ru.rt.video.app.utils.CacheManager
import ru.rt.video.app.utils.MemoryPolicyHelper
import ru.rt.video.app.utils.StoreHolder
import ru.rt.video.app.utils.registerInCacheManager

class ServiceInteractor(private val api: IRemoteApi,
                        private val memoryPolicyHelper: MemoryPolicyHelper,
                        private val menuInteractor: IMenuLoadInteractor,
                        cacheManager: CacheManager) : IServiceInteractor {

    /**
     * Keyed by service id, so each service's dictionary is fetched and cached on its own.
     */
    private val serviceDictionaryStoreHolder: StoreHolder<ServiceDictionary, Int> =
        StoreHolder(::createServiceDictionaryStore).registerInCacheManager(cacheManager)

    /**
     * The fetcher ignores its key, so any Int key triggers the same whole-dictionary request.
     */
    private val allServicesDictionaryStoreHolder: StoreHolder<ServicesDictionaryResponse, Int> =
        StoreHolder(::createAllServicesDictionaryStore).registerInCacheManager(cacheManager)

    /**
     * As a PublishSubject it replays nothing: subscribers only receive events emitted after they
     * subscribe.
     */
    private val serviceComplexChangedSubject = PublishSubject.create<Any>()

    private fun createServiceDictionaryStore(): Store<ServiceDictionary, Int> =
        StoreBuilder.key<Int, ServiceDictionary>().fetcher(object : Fetcher<ServiceDictionary, Int> {
            override fun fetch(serviceId: Int) =
                    api.getServiceDictionary(serviceId)
        }).memoryPolicy(memoryPolicyHelper.createHourPolicy()).networkBeforeStale().open()

    private fun createAllServicesDictionaryStore(): Store<ServicesDictionaryResponse, Int> =
        StoreBuilder.key<Int, ServicesDictionaryResponse>().fetcher(object : Fetcher<ServicesDictionaryResponse, Int> {
            override fun fetch(key: Int) =
                    api.getAllServicesDictionary()
        }).memoryPolicy(memoryPolicyHelper.createHourPolicy()).networkBeforeStale().open()

    override fun getService(serviceId: Int) = api.getService(serviceId)

    override fun getServices(typeId: Int?, limit: Int?) =
            api.getServices(typeId, limit)

    /**
     * flatMapSingle subscribes to every media view load at once and emits results as they
     * complete, so the list order may differ from the response order. One failed load fails the
     * whole list.
     */
    override fun getServiceTabs() =
        api.getServiceTabs()
                .flatMapObservable { Observable.fromIterable(it.items) }
                .flatMapSingle {
                    // Each tab's target item must be a TargetLink.MediaView; any other type throws
                    // ClassCastException here, which errors the resulting Single.
                    val targetMediaView: TargetLink.MediaView = it.target.item as TargetLink.MediaView
                    // Single.just carries the tab along so zip can pair its name with the loaded
                    // media view.
                    Single.zip(Single.just(it), menuInteractor.loadMediaViewByLink(targetMediaView), BiFunction { serviceTab: ServiceTabResponse, mediaView: MediaView ->
                        ServiceTabWithMediaView(serviceTab.name, mediaView, targetMediaView)
                    })
                }.toList()

    /**
     * The store returns a cached value while the memory policy keeps it, and fetches through the
     * API otherwise.
     */
    override fun getServiceDictionary(serviceId: Int) =
            serviceDictionaryStoreHolder.store[serviceId]

    private fun fetchServiceItems(siteId: Int, contentId: Int?, offset: Int?, type: ServiceDictionaryTypeOfItem?) =
            api.getServiceItems(siteId, contentId, offset, type)

    /**
     * When ids is given and type is one of the four genre or theme kinds, the ids go into that
     * kind's filter parameter. For example, ids [3, 7] with FILMS_GENRES send filmsGenres = "3,7".
     * For any other type, including null, ids are ignored.
     */
    override fun getServiceItems(siteId: Int, contentId: Int?, offset: Int?, type: ServiceDictionaryTypeOfItem?, ids: List<Int>?): Single<GetServiceItemsResponse> {
        if (ids == null) return fetchServiceItems(siteId, contentId, offset, type)
        // ids are sent as a comma separated list without spaces
        return when (type) {
            ServiceDictionaryTypeOfItem.CHANNELS_THEMES -> api.getServiceItems(siteId, contentId, offset, channelsThemes = ids.joinToString(","))
            ServiceDictionaryTypeOfItem.FILMS_GENRES -> api.getServiceItems(siteId, contentId, offset, filmsGenres = ids.joinToString(","))
            ServiceDictionaryTypeOfItem.SERIES_GENRES -> api.getServiceItems(siteId, contentId, offset, seriesGenres = ids.joinToString(","))
            ServiceDictionaryTypeOfItem.KARAOKE_GENRES -> api.getServiceItems(siteId, contentId, offset, karaokeGenres = ids.joinToString(","))
            else -> fetchServiceItems(siteId, contentId, offset, type)
        }
    }

    /**
     * Any object is accepted and forwarded unchanged to current subscribers.
     */
    override fun onEvent(data: Any) =
            serviceComplexChangedSubject.onNext(data)

    /**
     * hide() keeps callers from casting the stream back to the subject and emitting into it.
     */
    override fun observeServiceEvents(): Observable<Any> = serviceComplexChangedSubject.hide()

    override fun clearServices() {
        // drop the cached stores so they are created again on next access
        serviceDictionaryStoreHolder.currentStore = null
        allServicesDictionaryStoreHolder.currentStore = null
    }
}
