package ru.rt.video.app.di.search

import com.tordaria.zabava.interactors.search.SearchInteractor
import dagger.Module
import dagger.Provides
import ru.rt.video.app.api.IRemoteApi
import ru.rt.video.app.networkdata.data.ContentType
import ru.rt.video.app.utils.CacheManager
import ru.rt.video.app.utils.MemoryPolicyHelper

@Module
object SearchInteractorModule {
    /**
     * This binding is unscoped, so every injection gets a new SearchInteractor. Its content types
     * are the ones the search results screen shows: EPG, MEDIA_ITEM, CHANNEL and SERVICE.
     */
    @Provides
    fun provideSearchInteractor(
        api: IRemoteApi,
        memoryPolicyHelper: MemoryPolicyHelper,
        cacheManager: CacheManager
    ): SearchInteractor =
        SearchInteractor(
            api,
            memoryPolicyHelper,
            cacheManager,
            ContentType.EPG,
            ContentType.MEDIA_ITEM,
            ContentType.CHANNEL,
            ContentType.SERVICE
        )
}
