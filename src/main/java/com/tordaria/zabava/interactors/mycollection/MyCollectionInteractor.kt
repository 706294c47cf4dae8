/*
 * Loads the user's collection from the remote API and keeps the collection dictionary in a Store.
 * Collection pages go straight to the API with no caching. Dictionary requests go through a store
 * that a StoreHolder builds and registers through registerInCacheManager, using the memory policy
 * from createHourPolicy.
 */
package com.tordaria.zabava.interactors.mycollection

import com.nytimes.android.external.store3.base.impl.MemoryPolicy
import com.nytimes.android.external.store3.base.impl.Store
import com.nytimes.android.external.store3.base.impl.StoreBuilder
import io.reactivex.Single
import ru.rt.video.app.api.IRemoteApi
import ru.rt.video.app.networkdata.data.MyCollectionDictionary
import ru.rt.video.app.networkdata.data.SortDir
import ru.rt.video.app.utils.CacheManager
import ru.rt.video.app.utils.MemoryPolicyHelper
import ru.rt.video.app.utils.StoreHolder
import ru.rt.video.app.utils.registerInCacheManager

class MyCollectionInteractor(private val remoteApi: IRemoteApi, memoryPolicyHelper: MemoryPolicyHelper,
                             cacheManager: CacheManager) {

    /**
     * Set only by a successful store fetch; null before then.
     */
    var myCollectionDictionary: MyCollectionDictionary? = null
        private set

    /**
     * The API takes page before limit. Each item is replaced by its nested item when present and
     * kept as is otherwise.
     */
    fun getMyCollection(query: String?, limit: Int?, page: Int? = null, sortingCriteria: String? = null, filter: String? = null, sortDir: SortDir? = null): Single<MyCollectionResult> =
          remoteApi.getMyCollection(query, page, limit, sortingCriteria, filter, sortDir)
                .map { MyCollectionResult(it.items.orEmpty().map { item -> item.item ?: item }, it.totalItems) }


    /**
     * This is declared before the store holder, so it is already set whenever createStore runs.
     */
    private val memoryPolicy: MemoryPolicy = memoryPolicyHelper.createHourPolicy()

    private val myCollectionDictionaryStoreHolder =
        StoreHolder(::createStore).registerInCacheManager(cacheManager)

    private fun createStore(): Store<MyCollectionDictionary, Int> =
        StoreBuilder
                .key<Int, MyCollectionDictionary>()
                .fetcher { _: Int ->
                    remoteApi.getMyCollectionDictionary()
                        .doOnSuccess { myCollectionDictionary = it }
                }
                .memoryPolicy(memoryPolicy)
                .refreshOnStale()
                .open()

    fun getMyCollectionDictionary(): Single<MyCollectionDictionary> =
        myCollectionDictionaryStoreHolder.store.get(0)

    companion object {
        // @JvmStatic lets Java callers call this on the class itself.
        @JvmStatic
        fun getEmptyMyCollection(): Single<MyCollectionResult> = Single.just(MyCollectionResult(listOf(), 0))
    }

    /**
     * items is List<Any> because it can mix nested items with their wrappers.
     */
    data class MyCollectionResult(val items: List<Any>, val totalItems: Int)
}
