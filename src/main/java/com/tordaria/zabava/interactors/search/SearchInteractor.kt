/*
 * Fetches search results and recommendations from the remote API, limited to the content types
 * given at construction. Paged searches go through a Store keyed by query, offset and limit, so
 * repeating the same page within the memory policy is served from cache. Recommendations call the
 * API on every access.
 */
package com.tordaria.zabava.interactors.search

import com.nytimes.android.external.store3.base.Fetcher
import com.nytimes.android.external.store3.base.impl.Store
import com.nytimes.android.external.store3.base.impl.StoreBuilder

import io.reactivex.Single

import ru.rt.video.app.api.IRemoteApi
import ru.rt.video.app.networkdata.data.ContentType
import ru.rt.video.app.networkdata.data.SearchResponse
import ru.rt.video.app.networkdata.data.joinSearchTypes
import ru.rt.video.app.utils.CacheManager
import ru.rt.video.app.utils.MemoryPolicyHelper
import ru.rt.video.app.utils.StoreHolder
import ru.rt.video.app.utils.registerInCacheManager

class SearchInteractor(private val api: IRemoteApi,
                       private val memoryPolicyHelper: MemoryPolicyHelper,
                       cacheManager: CacheManager,
                       private vararg val contentTypes: ContentType
) {

    /**
     * The holder is given crateStore to build its Store and is registered with cacheManager.
     */
    private val searchStoreHolder: StoreHolder<SearchResponse, SearchInteractor.StoreKey> = StoreHolder<SearchResponse, StoreKey>({ crateStore() }).registerInCacheManager(cacheManager)

    fun searchPage(query: String, offset: Int, limit: Int): Single<SearchResponse> =
            searchStoreHolder.store.get(StoreKey(query, offset, limit))

    /**
     * With networkBeforeStale, an expired entry triggers a network fetch before any stale data is
     * returned.
     */
    private fun crateStore(): Store<SearchResponse, StoreKey> =
            StoreBuilder.key<StoreKey, SearchResponse>()
                    .fetcher(Fetcher { api.search(it.query, joinSearchTypes(*contentTypes), it.offset, it.limit) })
                    .memoryPolicy(memoryPolicyHelper.createSecondsPolicy(60))
                    .networkBeforeStale()
                    .open()

    /**
     * As a data class, keys with equal query, offset and limit compare equal and hit the same
     * cache entry.
     */
    private data class StoreKey(val query: String, val offset: Int, val limit: Int)
    // Both ask only for the first page: offset 0, 20 items.
    fun search(query: String) = searchPage(query, 0, pageSize)

    val recommendations: Single<SearchResponse>
        get() = api.searchRecommendations(0, pageSize, joinSearchTypes(*contentTypes))

    companion object {
        private var pageSize = 20
    }
}
