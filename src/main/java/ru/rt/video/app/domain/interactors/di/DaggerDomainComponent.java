/*
 * Implements DomainComponent by wiring domain interactors from an IDomainDependencies object and
 * the DomainModule. The constructor wraps four dependency getters as providers. It then builds the
 * media position, media item, favorites and TV interactor providers on top of them, each wrapped
 * in DoubleCheck so that it is created once per component and reused. The getters read those
 * cached providers, except getRatingService, which asks the module for a RatingService on every
 * call. Instances come from Builder, which requires dependencies before build().
 */
package ru.rt.video.app.domain.interactors.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.api.IRemoteApi;
import ru.rt.video.app.domain.api.di.IDomainDependencies;
import ru.rt.video.app.domain.api.favorites.IFavoritesInteractor;
import ru.rt.video.app.domain.api.mediaitem.IMediaItemInteractor;
import ru.rt.video.app.domain.api.mediapositions.IMediaPositionInteractor;
import ru.rt.video.app.domain.api.raiting.RatingService;
import ru.rt.video.app.domain.api.tv.ITvInteractor;
import ru.rt.video.app.utils.CacheManager;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.MemoryPolicyHelper;

public final class DaggerDomainComponent implements DomainComponent {
    /**
     * Adapts the remote API getter to a Provider. It does not cache, so each get() asks the
     * dependencies again and throws NullPointerException if they return null.
     */
    static class ru_rt_video_app_domain_api_di_IDomainDependencies_getRemoteApi implements Provider<IRemoteApi> {
        private final IDomainDependencies dependencies;

        ru_rt_video_app_domain_api_di_IDomainDependencies_getRemoteApi(IDomainDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final IRemoteApi get() {
            return Preconditions.checkNotNull(this.dependencies.getRemoteApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern for the memory policy helper: no caching, and a null result is
     * rejected.
     */
    static class ru_rt_video_app_domain_api_di_IDomainDependencies_getMemoryPolicyHelper implements Provider<MemoryPolicyHelper> {
        private final IDomainDependencies dependencies;

        ru_rt_video_app_domain_api_di_IDomainDependencies_getMemoryPolicyHelper(IDomainDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final MemoryPolicyHelper get() {
            return (MemoryPolicyHelper) Preconditions.checkNotNull(this.dependencies.getMemoryPolicyHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static class ru_rt_video_app_domain_api_di_IDomainDependencies_getCacheManager implements Provider<CacheManager> {
        private final IDomainDependencies dependencies;

        ru_rt_video_app_domain_api_di_IDomainDependencies_getCacheManager(IDomainDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final CacheManager get() {
            return (CacheManager) Preconditions.checkNotNull(this.dependencies.getCacheManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static class ru_rt_video_app_domain_api_di_IDomainDependencies_getResourceResolver implements Provider<IResourceResolver> {
        private final IDomainDependencies dependencies;

        ru_rt_video_app_domain_api_di_IDomainDependencies_getResourceResolver(IDomainDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final IResourceResolver get() {
            return (IResourceResolver) Preconditions.checkNotNull(this.dependencies.getResourceResolver(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Kept beside the providers because getRatingService reads preference objects from it directly
     * on each call.
     */
    private final IDomainDependencies dependencies;
    /**
     * Passed to every interactor factory created in the constructor.
     */
    private final DomainModule module;
    private Provider<IRemoteApi> remoteApiProvider;
    private Provider<MemoryPolicyHelper> memoryPolicyHelperProvider;
    private Provider<CacheManager> cacheManagerProvider;
    private Provider<IMediaPositionInteractor> mediaPositionInteractorProvider;
    private Provider<IMediaItemInteractor> mediaItemInteractorProvider;
    private Provider<IResourceResolver> resourceResolverProvider;
    private Provider<IFavoritesInteractor> favoritesInteractorProvider;
    private Provider<ITvInteractor> tvInteractorProvider;

    /**
     * Order matters here. Each factory's create() receives the provider field values as they are
     * at that moment, so a provider must be assigned before any factory that uses it. Moving the
     * media item line above the media position line would pass null for the position provider. The
     * same holds for the resource resolver and favorites lines, which must come before the TV
     * line.
     */
    private DaggerDomainComponent(DomainModule module, IDomainDependencies dependencies) {
        this.dependencies = dependencies;
        this.module = module;
        this.remoteApiProvider = new ru_rt_video_app_domain_api_di_IDomainDependencies_getRemoteApi(dependencies);
        this.memoryPolicyHelperProvider = new ru_rt_video_app_domain_api_di_IDomainDependencies_getMemoryPolicyHelper(dependencies);
        this.cacheManagerProvider = new ru_rt_video_app_domain_api_di_IDomainDependencies_getCacheManager(dependencies);
        // DoubleCheck caches the first instance, so the media item interactor built below and
        // getMediaPositionInteractor share one position interactor.
        this.mediaPositionInteractorProvider = DoubleCheck.provider(DomainModule_ProvideMediaPositionInteractor$domain_userReleaseFactory.create(this.module, this.remoteApiProvider, this.memoryPolicyHelperProvider, this.cacheManagerProvider));
        this.mediaItemInteractorProvider = DoubleCheck.provider(DomainModule_ProvideMediaItemInteractor$domain_userReleaseFactory.create(this.module, this.remoteApiProvider, this.mediaPositionInteractorProvider, this.memoryPolicyHelperProvider, this.cacheManagerProvider));
        this.resourceResolverProvider = new ru_rt_video_app_domain_api_di_IDomainDependencies_getResourceResolver(dependencies);
        this.favoritesInteractorProvider = DoubleCheck.provider(DomainModule_ProvideFavoritesInteractor$domain_userReleaseFactory.create(this.module, this.remoteApiProvider));
        // Example: the first getTvInteractor() call creates the favorites interactor through its
        // cached provider, then the TV interactor. A later getFavoritesInteractor() returns that
        // same favorites instance, and a second getTvInteractor() returns the first TV instance
        // without calling the factory again.
        this.tvInteractorProvider = DoubleCheck.provider(DomainModule_ProvideTvInteractor$domain_userReleaseFactory.create(this.module, this.remoteApiProvider, this.resourceResolverProvider, this.memoryPolicyHelperProvider, this.cacheManagerProvider, this.favoritesInteractorProvider));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public final RatingService getRatingService() {
        // Not cached. Each call fetches the app rating and network preferences, rejects a null
        // from either with NullPointerException, and asks DomainModule for a RatingService again.
        return DomainModule_ProvideRatingServiceFactory.provideRatingService(Preconditions.checkNotNull(this.dependencies.getAppRatingPrefs(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.dependencies.getNetworkPrefs(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public final IMediaItemInteractor getMediaItemInteractor() {
        // The first call also triggers creation of the position interactor it depends on. Later
        // calls return the cached instance.
        return this.mediaItemInteractorProvider.get();
    }

    @Override
    public final IMediaPositionInteractor getMediaPositionInteractor() {
        return this.mediaPositionInteractorProvider.get();
    }

    @Override
    public final ITvInteractor getTvInteractor() {
        return this.tvInteractorProvider.get();
    }

    @Override
    public final IFavoritesInteractor getFavoritesInteractor() {
        return this.favoritesInteractorProvider.get();
    }

    public static final class Builder {
        private DomainModule module;
        private IDomainDependencies dependencies;

        private Builder() {
        }

        public final Builder setDependencies(IDomainDependencies dependencies) {
            // A null argument fails here with NullPointerException rather than at build().
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        public final DomainComponent build() {
            // With no module set, the singleton DomainModule.INSTANCE is used.
            if (this.module == null) {
                this.module = DomainModule.INSTANCE;
            }
            // Throws IllegalStateException if setDependencies was never called, since every
            // provider and getRatingService read from the dependencies object.
            Preconditions.checkBuilderRequirement(this.dependencies, IDomainDependencies.class);
            return new DaggerDomainComponent(this.module, this.dependencies);
        }
    }
}
