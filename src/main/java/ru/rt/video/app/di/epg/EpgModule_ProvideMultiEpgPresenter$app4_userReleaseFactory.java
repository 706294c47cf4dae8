/*
 * Assembles a MultiEpgPresenter by resolving nine providers, covering TV and favorites
 * interactors, billing events, the shared items cache, routing, resources, error messages, media
 * filters and Rx schedulers. It passes them in a fixed order to
 * EpgModule.provideMultiEpgPresenter. create captures the providers, and get() is the only place
 * they are read. Every get() resolves all nine again and calls the module again. A null presenter
 * is rejected at once.
 */
package ru.rt.video.app.di.epg;

import com.tordaria.zabava.common.filter.MediaFiltersProvider;
import com.tordaria.zabava.utils.ErrorMessageResolver;
import com.tordaria.zabava.v4.ui.epg.multi.presenter.MultiEpgItemsCache;
import com.tordaria.zabava.v4.ui.epg.multi.presenter.MultiEpgPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.billing.api.IBillingEventsManager;
import ru.rt.video.app.domain.api.favorites.IFavoritesInteractor;
import ru.rt.video.app.domain.api.tv.ITvInteractor;
import ru.rt.video.app.navigation.api.IRouter;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class EpgModule_ProvideMultiEpgPresenter$app4_userReleaseFactory implements Factory<MultiEpgPresenter> {
    private final Provider<IBillingEventsManager> billingEventsManagerProvider;
    private final Provider<ErrorMessageResolver> errorMessageResolverProvider;
    private final Provider<IFavoritesInteractor> favoritesInteractorProvider;
    /**
     * Holds a Provider of MediaFiltersProvider, so get() on it returns the filters provider
     * itself, which is passed eighth to the module.
     */
    private final Provider<MediaFiltersProvider> mediaFiltersProvider;
    private final Provider<MultiEpgItemsCache> multiEpgItemsCacheProvider;
    private final EpgModule module;
    private final Provider<IResourceResolver> resourceResolverProvider;
    private final Provider<IRouter> routerProvider;
    private final Provider<RxSchedulersAbs> rxSchedulersProvider;
    private final Provider<ITvInteractor> tvInteractorProvider;

    /**
     * Positional mapping: provider is the TV interactor, provider2 favorites, provider3 billing
     * events, provider4 the items cache, provider5 the router, provider6 resources, provider7 the
     * error message resolver, provider8 media filters and provider9 Rx schedulers. Every type
     * differs, so a misplaced argument is a compile error.
     */
    private EpgModule_ProvideMultiEpgPresenter$app4_userReleaseFactory(EpgModule epgModule, Provider<ITvInteractor> provider, Provider<IFavoritesInteractor> provider2, Provider<IBillingEventsManager> provider3, Provider<MultiEpgItemsCache> provider4, Provider<IRouter> provider5, Provider<IResourceResolver> provider6, Provider<ErrorMessageResolver> provider7, Provider<MediaFiltersProvider> provider8, Provider<RxSchedulersAbs> provider9) {
        this.module = epgModule;
        this.tvInteractorProvider = provider;
        this.favoritesInteractorProvider = provider2;
        this.billingEventsManagerProvider = provider3;
        this.multiEpgItemsCacheProvider = provider4;
        this.routerProvider = provider5;
        this.resourceResolverProvider = provider6;
        this.errorMessageResolverProvider = provider7;
        this.mediaFiltersProvider = provider8;
        this.rxSchedulersProvider = provider9;
    }

    /**
     * To add a dependency, extend this signature, the constructor, the fields and the get() call
     * at one matching position.
     */
    public static EpgModule_ProvideMultiEpgPresenter$app4_userReleaseFactory create(EpgModule epgModule, Provider<ITvInteractor> provider, Provider<IFavoritesInteractor> provider2, Provider<IBillingEventsManager> provider3, Provider<MultiEpgItemsCache> provider4, Provider<IRouter> provider5, Provider<IResourceResolver> provider6, Provider<ErrorMessageResolver> provider7, Provider<MediaFiltersProvider> provider8, Provider<RxSchedulersAbs> provider9) {
        return new EpgModule_ProvideMultiEpgPresenter$app4_userReleaseFactory(epgModule, provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    @Override // javax.inject.Provider
    public MultiEpgPresenter get() {
        // Arguments are evaluated left to right, from the TV interactor to the Rx schedulers. If
        // any provider throws, the later ones are not queried and no presenter is built.
        MultiEpgPresenter provideMultiEpgPresenter = EpgModule.provideMultiEpgPresenter(this.tvInteractorProvider.get(), this.favoritesInteractorProvider.get(), this.billingEventsManagerProvider.get(), this.multiEpgItemsCacheProvider.get(), this.routerProvider.get(), this.resourceResolverProvider.get(), this.errorMessageResolverProvider.get(), this.mediaFiltersProvider.get(), this.rxSchedulersProvider.get());
        // A null presenter from the module fails here as a NullPointerException with this message.
        Preconditions.checkNotNull(provideMultiEpgPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return provideMultiEpgPresenter;
    }
}
