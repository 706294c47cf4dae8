/*
 * Supplies an IMediaPositionInteractor by resolving the remote API, memory policy helper and cache
 * manager providers. It passes them to the static DomainModule.createMediaPositionInteractor. It
 * depends on no other interactor, which is why DaggerDomainComponent can build its provider first
 * and hand it to the media item factory.
 */
package ru.rt.video.app.domain.interactors.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.api.IRemoteApi;
import ru.rt.video.app.domain.api.mediapositions.IMediaPositionInteractor;
import ru.rt.video.app.utils.CacheManager;
import ru.rt.video.app.utils.MemoryPolicyHelper;

public final  class DomainModule_ProvideMediaPositionInteractor$domain_userReleaseFactory implements Factory<IMediaPositionInteractor> {
    private final DomainModule module;

    private final Provider<IRemoteApi> remoteApiProvider;

    private final Provider<MemoryPolicyHelper> memoryPolicyHelperProvider;

    private final Provider<CacheManager> cacheManagerProvider;

    private DomainModule_ProvideMediaPositionInteractor$domain_userReleaseFactory(DomainModule module, Provider<IRemoteApi> remoteApiProvider, Provider<MemoryPolicyHelper> memoryPolicyHelperProvider, Provider<CacheManager> cacheManagerProvider) {
        this.module = module;
        this.remoteApiProvider = remoteApiProvider;
        this.memoryPolicyHelperProvider = memoryPolicyHelperProvider;
        this.cacheManagerProvider = cacheManagerProvider;
    }

    /**
     * Keeps the given providers without resolving them, so calling it touches none of the
     * dependencies.
     */
    public static DomainModule_ProvideMediaPositionInteractor$domain_userReleaseFactory create(DomainModule module, Provider<IRemoteApi> remoteApiProvider, Provider<MemoryPolicyHelper> memoryPolicyHelperProvider, Provider<CacheManager> cacheManagerProvider) {
        return new  DomainModule_ProvideMediaPositionInteractor$domain_userReleaseFactory(module, remoteApiProvider, memoryPolicyHelperProvider, cacheManagerProvider);
    }

    @Override
    public final IMediaPositionInteractor get() {
        // Each call resolves all three providers again. A null result from the module throws
        // NullPointerException with this message.
        return (IMediaPositionInteractor) Preconditions.checkNotNull(DomainModule.createMediaPositionInteractor(remoteApiProvider.get(), memoryPolicyHelperProvider.get(), cacheManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
