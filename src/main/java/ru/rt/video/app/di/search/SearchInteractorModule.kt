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
     * are fixed to CHANNEL and EPG for every consumer of this binding.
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
            ContentType.CHANNEL,
            ContentType.EPG
        )
}
