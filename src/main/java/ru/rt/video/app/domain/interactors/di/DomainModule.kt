/*
 * Builds the domain interactors and the rating service from their dependencies, returning each
 * behind its interface. Each factory constructs a new object on every call and keeps no state, so
 * sharing instances is left to the caller. Some factories take other interactors as input, so
 * callers must build the media position and favorites interactors before the media item and TV
 * interactors that consume them.
 */
package ru.rt.video.app.domain.interactors.di

import ru.rt.video.app.api.IRemoteApi
import ru.rt.video.app.domain.api.favorites.IFavoritesInteractor
import ru.rt.video.app.domain.api.mediaitem.IMediaItemInteractor
import ru.rt.video.app.domain.api.mediapositions.IMediaPositionInteractor
import ru.rt.video.app.domain.api.preference.IAppRatingPrefs
import ru.rt.video.app.domain.api.raiting.RatingService
import ru.rt.video.app.domain.api.tv.ITvInteractor
import ru.rt.video.app.domain.interactors.favorites.FavoritesInteractor
import ru.rt.video.app.domain.interactors.mediaitem.MediaItemInteractor
import ru.rt.video.app.domain.interactors.mediapositions.MediaPositionInteractor
import ru.rt.video.app.domain.interactors.tv.TvInteractor
import ru.rt.video.app.domain.rating.AppRatingService
import ru.rt.video.app.prefs.INetworkPrefs
import ru.rt.video.app.utils.CacheManager
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.MemoryPolicyHelper

object DomainModule {

    @JvmStatic
    fun createMediaPositionInteractor(
        api: IRemoteApi,
        memoryPolicyHelper: MemoryPolicyHelper,
        cacheManager: CacheManager
    ): IMediaPositionInteractor =
        MediaPositionInteractor(api, memoryPolicyHelper, cacheManager)

    /**
     * Needs an already built media position interactor, passed on together with the API, memory
     * policy helper and cache manager.
     */
    @JvmStatic
    fun createMediaItemInteractor(
        remoteApi: IRemoteApi,
        mediaPositionInteractor: IMediaPositionInteractor,
        memoryPolicyHelper: MemoryPolicyHelper,
        cacheManager: CacheManager
    ): IMediaItemInteractor =
        MediaItemInteractor(remoteApi, mediaPositionInteractor, memoryPolicyHelper, cacheManager)

    /**
     * The arguments are reordered for the constructor, which takes memory policy helper, cache
     * manager, favorites interactor, resource resolver and then the API; keep this mapping in step
     * when either signature changes.
     */
    @JvmStatic
    fun createTvInteractor(
        remoteApi: IRemoteApi,
        resourceResolver: IResourceResolver,
        memoryPolicyHelper: MemoryPolicyHelper,
        cacheManager: CacheManager,
        favoritesInteractor: IFavoritesInteractor
    ): ITvInteractor =
        TvInteractor(memoryPolicyHelper, cacheManager, favoritesInteractor, resourceResolver, remoteApi)

    @JvmStatic
    fun createFavoritesInteractor(api: IRemoteApi): IFavoritesInteractor =
        FavoritesInteractor(api)

    @JvmStatic
    fun createRatingService(appRatingPrefs: IAppRatingPrefs, networkPrefs: INetworkPrefs): RatingService =
        AppRatingService(appRatingPrefs, networkPrefs)
}
