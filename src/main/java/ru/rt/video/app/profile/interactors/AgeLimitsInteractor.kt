/*
 * Loads the age level list from the remote API through a Store3 cache, so repeated calls are
 * served from memory under the memory policy from MemoryPolicyHelper instead of hitting the
 * network each time.
 */
package ru.rt.video.app.profile.interactors

import com.nytimes.android.external.store3.base.Fetcher
import com.nytimes.android.external.store3.base.impl.StoreBuilder

import ru.rt.video.app.api.IRemoteApi
import ru.rt.video.app.networkdata.data.AgeLevelList
import ru.rt.video.app.profile.api.interactors.IAgeLimitsInteractor
import ru.rt.video.app.utils.CacheManager
import ru.rt.video.app.utils.MemoryPolicyHelper
import ru.rt.video.app.utils.StoreHolder
import ru.rt.video.app.utils.registerInCacheManager

class AgeLimitsInteractor(
    private val remoteApi: IRemoteApi,
    private val memoryPolicyHelper: MemoryPolicyHelper, cacheManager: CacheManager
) : IAgeLimitsInteractor {
    private val ageLevelStoreHolder: StoreHolder<AgeLevelList, Int> =
        StoreHolder { createStore() }.registerInCacheManager(cacheManager)

    private fun createStore() = StoreBuilder.key<Int, AgeLevelList>()
        .fetcher(Fetcher { remoteApi.getAgeLevels() })
        .memoryPolicy(memoryPolicyHelper.createHourPolicy())
        .networkBeforeStale().open()

    /**
     * The fetcher ignores its key, so the constant 0 makes every call share one cached entry.
     */
    override fun loadAgeLimits() = ageLevelStoreHolder.store.get(0)
}
