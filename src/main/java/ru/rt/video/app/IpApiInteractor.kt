/*
 * Caches the IP data from the remote API in a store that fetches on first use and keeps the result
 * in memory under the helper's hour policy.
 */
package ru.rt.video.app

import com.nytimes.android.external.store3.base.Fetcher
import com.nytimes.android.external.store3.base.impl.Store
import com.nytimes.android.external.store3.base.impl.StoreBuilder

import io.reactivex.Single

import ru.rt.video.app.api.IIpApi
import ru.rt.video.app.networkdata.ipapi.IpData
import ru.rt.video.app.utils.MemoryPolicyHelper

class IpApiInteractor(
        private val ipApi: IIpApi,
        memoryPolicyHelper: MemoryPolicyHelper
) {

    /**
     * Keyed by Unit, so the store holds one entry. With networkBeforeStale, a read after the
     * cached value goes stale tries the network first.
     */
    @JvmField
    val ipDataStore: Store<IpData, Unit> =
        StoreBuilder.key<Unit, IpData>()
                .fetcher(
                        object : Fetcher<IpData, Unit> {
                            override fun fetch(key: Unit): Single<IpData> {
                                return ipApi.getIpData()
                            }
                        }
                )
                .memoryPolicy(memoryPolicyHelper.createHourPolicy())
                .networkBeforeStale()
                .open()
}
