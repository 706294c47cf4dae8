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
     * All three stores share this one hour policy instance.
     */
    private val memoryPolicy = MemoryPolicyHelper.createHourPolicy()

    private val menuStoreHolder: StoreHolder<MenuResponse, Int> =
        StoreHolder(::createMenuStore).registerInCacheManager(cacheManager)

    private val mediaViewByIdStoreHolder =
        StoreHolder(::createMediaViewByIdStore).registerInCacheManager(cacheManager)

    private val mediaViewByNameStoreHolder =
        StoreHolder(::createMediaViewByNameStore).registerInCacheManager(cacheManager)

    private fun createMenuStore(): Store<MenuResponse, Int> = StoreBuilder.a<Int, MenuResponse>()
        .a(Fetcher { getMenu() })
        .a(memoryPolicy)
        .a().b()

    /**
     * Items without a target are dropped before map(), and mapped items targeting the search
     * screen are dropped after it. defaultId passes through unchanged, so it can name an item no
     * longer in the list.
     */
    private fun getMenu() = remoteApi.getMenu()
        .d { (rawMenuItems, defaultId) ->
            val items = rawMenuItems
                .filter { it.target != null }
                .map { it.map() }
                .filter { !it.isTargetScreen(TargetScreenName.SEARCH) }
            MenuResponse(items, defaultId)
        }

    override fun loadMenu() = getMenuFromStore()
        .a(Schedulers.a())
        .a { menuResponse ->
            systemInfoLoader.getSystemInfo()
                .a { Single.a(it.isTest) }
                .e { false }
                .d { menuResponse to it }
        }
        .a { (menuResponse, isTestUser) ->
            preference.isLoggedIn = isTestUser
            // ArrayList(...) copies, so the prefs hold a list separate from menuResponse.items.
            preference.menuItems = ArrayList(menuResponse.items)
            preference.age = menuResponse.default
            // The default item's media view is fetched only when that item exists and targets a
            // TargetMediaView. Otherwise the fallback is false.
            menuResponse.items.find { it.id == menuResponse.default && it.target is TargetMediaView }
                ?.let {
                    // A TargetMediaView item must carry a TargetLink.MediaView here; any other
                    // link type throws ClassCastException.
                    val targetLink = (it.target.item as TargetLink.MediaView)
                    getMediaViewById(targetLink.id).d { true }
                }
                ?: Single.a(false)
        }

    private fun createMediaViewByIdStore(): Store<MediaView, Int> = StoreBuilder.a<Int, MediaView>()
        .a(Fetcher { remoteApi.getMediaView(it) })
        .a(memoryPolicy)
        .a().b()

    private fun createMediaViewByNameStore(): Store<MediaView, String> =
        StoreBuilder.a<String, MediaView>()
            .a(Fetcher { remoteApi.getMediaView(it) })
            .a(memoryPolicy)
            .a().b()

    fun getMediaViewById(mediaViewId: Int): Single<MediaView> {
        return mediaViewByIdStoreHolder.getStore().a(mediaViewId)
    }

    override fun loadMediaView(mediaViewName: String): Single<MediaView> {
        return mediaViewByNameStoreHolder.getStore().a(mediaViewName)
    }

    /**
     * A link with a name always goes through the name-keyed store; only nameless links use the
     * id-keyed store.
     */
    override fun loadMediaViewByLink(targetLink: TargetLink.MediaView) = when (val name = targetLink.name) {
        null -> getMediaViewById(targetLink.id)
        else -> loadMediaView(name)
    }

    /**
     * When no item has the default id, for example because it was filtered out, find yields null
     * before toOptional.
     */
    override fun findDefaultMenuItem() = getMenuFromStore()
        .d { menuResponse ->
            menuResponse.items.find { it.id == menuResponse.default }.toOptional()
        }

    /**
     * The menu fetcher ignores its key, so 0 is the single menu entry.
     */
    override fun getMenuFromStore() = menuStoreHolder.getStore().a(0)

}
