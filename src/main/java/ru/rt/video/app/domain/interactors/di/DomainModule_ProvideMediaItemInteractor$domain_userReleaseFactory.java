/*
 * Supplies an IMediaItemInteractor by resolving four providers (remote API, media position
 * interactor, memory policy helper, cache manager) and passing them to the static
 * DomainModule.createMediaItemInteractor. The factory caches nothing itself; in
 * DaggerDomainComponent it is wrapped in DoubleCheck. The position provider it receives there is
 * cached too, so the item interactor and getMediaPositionInteractor share one position interactor.
 */
package ru.rt.video.app.domain.interactors.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.api.IRemoteApi;
import ru.rt.video.app.domain.api.mediaitem.IMediaItemInteractor;
import ru.rt.video.app.domain.api.mediapositions.IMediaPositionInteractor;
import ru.rt.video.app.utils.CacheManager;
import ru.rt.video.app.utils.MemoryPolicyHelper;

public final  class DomainModule_ProvideMediaItemInteractor$domain_userReleaseFactory implements Factory<IMediaItemInteractor> {
    private final DomainModule module;

    private final Provider<IRemoteApi> remoteApiProvider;

    /**
     * Resolved on each get(). When this is a DoubleCheck provider, the first resolution creates
     * the position interactor.
     */
    private final Provider<IMediaPositionInteractor> mediaPositionInteractorProvider;

    private final Provider<MemoryPolicyHelper> memoryPolicyHelperProvider;

    private final Provider<CacheManager> cacheManagerProvider;

    private DomainModule_ProvideMediaItemInteractor$domain_userReleaseFactory(DomainModule module, Provider<IRemoteApi> remoteApiProvider, Provider<IMediaPositionInteractor> mediaPositionInteractorProvider, Provider<MemoryPolicyHelper> memoryPolicyHelperProvider, Provider<CacheManager> cacheManagerProvider) {
        this.module = module;
        this.remoteApiProvider = remoteApiProvider;
        this.mediaPositionInteractorProvider = mediaPositionInteractorProvider;
        this.memoryPolicyHelperProvider = memoryPolicyHelperProvider;
        this.cacheManagerProvider = cacheManagerProvider;
    }

    /**
     * Arguments arrive in constructor order. The position provider must already be assigned by the
     * caller, because a null provider stored here would fail only later, inside get().
     */
    public static DomainModule_ProvideMediaItemInteractor$domain_userReleaseFactory create(DomainModule module, Provider<IRemoteApi> remoteApiProvider, Provider<IMediaPositionInteractor> mediaPositionInteractorProvider, Provider<MemoryPolicyHelper> memoryPolicyHelperProvider, Provider<CacheManager> cacheManagerProvider) {
        return new  DomainModule_ProvideMediaItemInteractor$domain_userReleaseFactory(module, remoteApiProvider, mediaPositionInteractorProvider, memoryPolicyHelperProvider, cacheManagerProvider);
    }

    @Override
    public final IMediaItemInteractor get() {
        // Resolution order is remote API, position interactor, memory policy, cache. A null result
        // becomes a NullPointerException.
        return (IMediaItemInteractor) Preconditions.checkNotNull(DomainModule.createMediaItemInteractor(remoteApiProvider.get(), mediaPositionInteractorProvider.get(), memoryPolicyHelperProvider.get(), cacheManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
