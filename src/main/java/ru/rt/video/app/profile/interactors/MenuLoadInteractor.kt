/*
 * Loads the navigation menu and media views from the remote API through three Store3 caches, one
 * per kind of key, all sharing one memory policy. checkMenuAvailable chains the menu load with a
 * system info lookup and writes the menu, the default item and the test flag into profile
 * preferences. It then preloads the default item's media view when that item targets one. The
 * returned Single emits true only when that media view was fetched, and false otherwise.
 */
package ru.rt.video.app.profile.interactors

import com.nytimes.android.external.store3.base.Fetcher
import com.nytimes.android.external.store3.base.impl.Store
import com.nytimes.android.external.store3.base.impl.StoreBuilder

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import ru.rt.video.app.SystemInfoLoader
import ru.rt.video.app.api.IRemoteApi
import ru.rt.video.app.networkdata.data.MenuResponse
import ru.rt.video.app.networkdata.data.mediaview.MediaView
import ru.rt.video.app.networkdata.data.mediaview.TargetLink
import ru.rt.video.app.networkdata.data.mediaview.TargetMediaView
import ru.rt.video.app.networkdata.data.mediaview.TargetScreenName
import ru.rt.video.app.profile.api.interactors.IMenuLoadInteractor
import ru.rt.video.app.profile.api.preferences.IProfilePrefs
import ru.rt.video.app.utils.CacheManager
import ru.rt.video.app.utils.MemoryPolicyHelper
import ru.rt.video.app.utils.StoreHolder
import ru.rt.video.app.utils.registerInCacheManager
import ru.rt.video.app.utils.toOptional

class MenuLoadInteractor(
    private val remoteApi: IRemoteApi,
    private val preference: IProfilePrefs,
    private val systemInfoLoader: SystemInfoLoader,
    memoryPolicyHelper: MemoryPolicyHelper,
    cacheManager: CacheManager
) : IMenuLoadInteractor {

    /**
     * Created once and shared by all three stores, so they follow the same memory policy.
     */
    private val memoryPolicy = memoryPolicyHelper.createHourPolicy()

    private val menuStoreHolder: StoreHolder<MenuResponse, Int> =
        StoreHolder(::createMenuStore).registerInCacheManager(cacheManager)

    private val mediaViewByIdStoreHolder =
        StoreHolder(::createMediaViewByIdStore).registerInCacheManager(cacheManager)

    private val mediaViewByNameStoreHolder =
        StoreHolder(::createMediaViewByNameStore).registerInCacheManager(cacheManager)

    private fun createMenuStore(): Store<MenuResponse, Int> = StoreBuilder.key<Int, MenuResponse>()
        .fetcher(Fetcher { getMenu() })
        .memoryPolicy(memoryPolicy)
        .networkBeforeStale().open()

    /**
     * Drops items with no target before mapping them, so map() never sees a null target, then
     * drops any item whose target is the search screen; the default id passes through unchanged.
     */
    private fun getMenu() = remoteApi.getMenu()
        .map { (rawMenuItems, defaultId) ->
            val items = rawMenuItems
                .filter { it.target != null }
                .map { it.map() }
                .filter { !it.isTargetScreen(TargetScreenName.SEARCH) }
            MenuResponse(items, defaultId)
        }

    /**
     * A failed system info request counts as a non-test user rather than failing the whole chain.
     */
    override fun checkMenuAvailable() = loadMenuResponse()
        .subscribeOn(Schedulers.io())
        .flatMap { menuResponse ->
            systemInfoLoader.getSystemInfo()
                .flatMap { Single.just(it.isTest) }
                .onErrorReturn { false }
                .map { menuResponse to it }
        }
        .flatMap { (menuResponse, isTestUser) ->
            preference.setTestUser(isTestUser)
            preference.setMenuItems(ArrayList(menuResponse.items))
            preference.setDefaultMenuItem(menuResponse.default)
            // A default id that matches no item, or matches one whose target is not
            // TargetMediaView, falls through to false.
            menuResponse.items.find { it.id == menuResponse.default && it.target is TargetMediaView }
                ?.let {
                    // The cast relies on a TargetMediaView target holding a TargetLink.MediaView
                    // item.
                    val targetLink = (it.target.item as TargetLink.MediaView)
                    getMediaViewById(targetLink.id).map { true }
                }
                ?: Single.just(false)
        }

    private fun createMediaViewByIdStore(): Store<MediaView, Int> = StoreBuilder.key<Int, MediaView>()
        .fetcher(Fetcher { remoteApi.getMediaView(it) })
        .memoryPolicy(memoryPolicy)
        .networkBeforeStale().open()

    private fun createMediaViewByNameStore(): Store<MediaView, String> =
        StoreBuilder.key<String, MediaView>()
            .fetcher(Fetcher { remoteApi.getMediaView(it) })
            .memoryPolicy(memoryPolicy)
            .networkBeforeStale().open()

    fun getMediaViewById(mediaViewId: Int): Single<MediaView> {
        return mediaViewByIdStoreHolder.store.get(mediaViewId)
    }

    override fun loadMediaView(mediaViewName: String): Single<MediaView> {
        return mediaViewByNameStoreHolder.store.get(mediaViewName)
    }

    /**
     * A link without a name is looked up by id, otherwise by name, so the same media view may end
     * up cached under both keys.
     */
    override fun loadMediaViewByLink(targetLink: TargetLink.MediaView) = when (val name = targetLink.name) {
        null -> getMediaViewById(targetLink.id)
        else -> loadMediaView(name)
    }

    /**
     * Emits an optional that is empty when no item's id equals the default id.
     */
    override fun findDefaultMenuItem() = loadMenuResponse()
        .map { menuResponse ->
            menuResponse.items.find { it.id == menuResponse.default }.toOptional()
        }

    /**
     * As in createMenuStore, the fetcher ignores its key, so 0 names the single cached menu.
     */
    override fun loadMenuResponse() = menuStoreHolder.store.get(0)

}
