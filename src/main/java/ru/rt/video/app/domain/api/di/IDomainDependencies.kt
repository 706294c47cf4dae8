/*
 * Declares six read-only properties an implementer must provide: the remote API, the cache
 * manager, the network and app-rating preferences, the resource resolver and the memory policy
 * helper.
 */
package ru.rt.video.app.domain.api.di

import ru.rt.video.app.api.IRemoteApi
import ru.rt.video.app.domain.api.preference.IAppRatingPrefs
import ru.rt.video.app.prefs.INetworkPrefs
import ru.rt.video.app.utils.CacheManager
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.MemoryPolicyHelper

interface IDomainDependencies {
    val remoteApi: IRemoteApi
    val cacheManager: CacheManager
    val networkPrefs: INetworkPrefs
    val appRatingPrefs: IAppRatingPrefs
    val resourceResolver: IResourceResolver
    val memoryPolicyHelper: MemoryPolicyHelper
}
