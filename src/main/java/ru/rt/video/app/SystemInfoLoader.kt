/*
 * Loads system info from the remote API through a store cached in memory, and reports the active
 * network's type name. The store comes from a holder that is built with a factory and registered
 * with the cache manager. Each successful fetch also updates MainActivity's current value and
 * saves the info to network preferences.
 */
package ru.rt.video.app

import android.annotation.SuppressLint
import android.net.ConnectivityManager

import com.nytimes.android.external.store3.base.Fetcher
import com.nytimes.android.external.store3.base.impl.Store
import com.nytimes.android.external.store3.base.impl.StoreBuilder

import io.reactivex.Single

import com.tordaria.zabava.v4.ui.MainActivity

import ru.rt.video.app.api.IRemoteApi
import ru.rt.video.app.networkdata.data.SystemInfo
import ru.rt.video.app.prefs.INetworkPrefs
import ru.rt.video.app.utils.CacheManager
import ru.rt.video.app.utils.MemoryPolicyHelper
import ru.rt.video.app.utils.StoreHolder
import ru.rt.video.app.utils.registerInCacheManager

class SystemInfoLoader(
        private val api: IRemoteApi,
        private val connectivityManager: ConnectivityManager,
        cacheManager: CacheManager,
        private val memoryPolicyHelper: MemoryPolicyHelper,
        private val preferences: INetworkPrefs
) {

    private val storeHolder = StoreHolder { createStore() }.registerInCacheManager(cacheManager)

    /**
     * Served from the in-memory store when cached. Only a network fetch runs the side effects set
     * up in createStore.
     */
    fun getSystemInfo(): Single<SystemInfo> {
        return storeHolder.store.get(Unit)
    }

    /**
     * Returns null when there is no active network. The lint permission check is suppressed here,
     * so the app must hold network-state access.
     */
    @SuppressLint("MissingPermission")
    fun getNetworkTypeName(): String? {
        return connectivityManager.activeNetworkInfo?.typeName
    }

    private fun createStore(): Store<SystemInfo, Unit> {
        return StoreBuilder.key<Unit, SystemInfo>()
                .fetcher(
                        object : Fetcher<SystemInfo, Unit> {
                            override fun fetch(key: Unit): Single<SystemInfo> {
                                return api
                                        .getSystemInfo()
                                        .doOnSuccess { systemInfo ->
                                            MainActivity.currentMrf = systemInfo.currentMrf
                                            preferences.saveSystemInfo(systemInfo)
                                        }
                            }
                        }
                )
                .memoryPolicy(memoryPolicyHelper.createHourPolicy())
                .networkBeforeStale()
                .open()
    }
}
