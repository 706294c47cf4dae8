/*
 * Produces the TV interactor for dependency injection. create stores a module and five providers.
 * Each get call reads one value from every provider and passes them, in field order, to the static
 * DomainModule.createTvInteractor. Nothing is cached, so every get calls that method again with
 * fresh provider reads.
 */
package ru.rt.video.app.domain.interactors.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.api.IRemoteApi;
import ru.rt.video.app.domain.api.favorites.IFavoritesInteractor;
import ru.rt.video.app.domain.api.tv.ITvInteractor;
import ru.rt.video.app.utils.CacheManager;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.MemoryPolicyHelper;

public final class DomainModule_ProvideTvInteractor$domain_userReleaseFactory
implements Factory<ITvInteractor> {
    private final DomainModule module;
    /**
     * Construction only stores these references. No provider is called until get runs, so creating
     * the factory never triggers a lookup.
     */
    private final Provider<IRemoteApi> remoteApiProvider;
    private final Provider<IResourceResolver> resourceResolverProvider;
    private final Provider<MemoryPolicyHelper> memoryPolicyHelperProvider;
    private final Provider<CacheManager> cacheManagerProvider;
    private final Provider<IFavoritesInteractor> favoritesInteractorProvider;

    private DomainModule_ProvideTvInteractor$domain_userReleaseFactory(DomainModule domainModule, Provider<IRemoteApi> provider, Provider<IResourceResolver> provider2, Provider<MemoryPolicyHelper> provider3, Provider<CacheManager> provider4, Provider<IFavoritesInteractor> provider5) {
        this.module = domainModule;
        this.remoteApiProvider = provider;
        this.resourceResolverProvider = provider2;
        this.memoryPolicyHelperProvider = provider3;
        this.cacheManagerProvider = provider4;
        this.favoritesInteractorProvider = provider5;
    }

    @Override
    public ITvInteractor get() {
        // Arguments are evaluated left to right, so if one provider throws, the later ones are
        // never read. If createTvInteractor returns null, checkNotNull throws a
        // NullPointerException with this message instead of passing null on.
        return Preconditions.checkNotNull(DomainModule.createTvInteractor(this.remoteApiProvider.get(), this.resourceResolverProvider.get(), this.memoryPolicyHelperProvider.get(), this.cacheManagerProvider.get(), this.favoritesInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The constructor is private, so this is the only way to get an instance.
     */
    public static DomainModule_ProvideTvInteractor$domain_userReleaseFactory create(DomainModule domainModule, Provider<IRemoteApi> provider, Provider<IResourceResolver> provider2, Provider<MemoryPolicyHelper> provider3, Provider<CacheManager> provider4, Provider<IFavoritesInteractor> provider5) {
        return new DomainModule_ProvideTvInteractor$domain_userReleaseFactory(domainModule, provider, provider2, provider3, provider4, provider5);
    }
}
