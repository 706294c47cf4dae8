/*
 * Supplies a VodCatalogPresenter by resolving eight dependencies from their providers and passing
 * them, in a fixed order, to createVodCatalogPresenter on the held VodCatalogModule. Instances are
 * made through create(), which forwards to the private constructor. The constructor only stores
 * references, so no dependency is touched until get() runs. The factory keeps no result, so every
 * get() call resolves all eight providers and calls the module again; any caching is up to
 * whatever wraps this factory.
 */
package ru.rt.video.app.di.vodcatalog;

import com.tordaria.zabava.common.filter.MediaFiltersProvider;
import com.tordaria.zabava.interactors.dictionaries.VodDictionariesInteractor;
import com.tordaria.zabava.utils.ErrorMessageResolver;
import com.tordaria.zabava.v4.ui.vodcatalog.presenter.VodCatalogPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.UiCalculator;
import ru.rt.video.app.domain.api.mediaitem.IMediaItemInteractor;
import ru.rt.video.app.profile.api.interactors.service.IServiceInteractor;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final  class VodCatalogModule_ProvideVodCatalogPresenter$app4_userReleaseFactory implements Factory<VodCatalogPresenter> {
    /**
     * Module instance whose createVodCatalogPresenter does the construction. get() calls it on
     * this object rather than statically.
     */
    private final VodCatalogModule module;

    private final Provider<UiCalculator> uiCalculatorProvider;

    private final Provider<IServiceInteractor> serviceInteractorProvider;

    private final Provider<IMediaItemInteractor> mediaItemInteractorProvider;

    private final Provider<VodDictionariesInteractor> vodDictionariesInteractorProvider;

    private final Provider<RxSchedulersAbs> schedulersProvider;

    private final Provider<MediaFiltersProvider> mediaFiltersProvider;

    private final Provider<IResourceResolver> resourceResolverProvider;

    private final Provider<ErrorMessageResolver> errorMessageResolverProvider;

    /**
     * Only stores the references. Every parameter has a distinct Provider type, so a reordering
     * mistake here or in create() shows up as a compile error.
     */
    private VodCatalogModule_ProvideVodCatalogPresenter$app4_userReleaseFactory(VodCatalogModule module, Provider<UiCalculator> uiCalculatorProvider, Provider<IServiceInteractor> serviceInteractorProvider, Provider<IMediaItemInteractor> mediaItemInteractorProvider, Provider<VodDictionariesInteractor> vodDictionariesInteractorProvider, Provider<RxSchedulersAbs> schedulersProvider, Provider<MediaFiltersProvider> mediaFiltersProvider, Provider<IResourceResolver> resourceResolverProvider, Provider<ErrorMessageResolver> errorMessageResolverProvider) {
        this.module = module;
        this.uiCalculatorProvider = uiCalculatorProvider;
        this.serviceInteractorProvider = serviceInteractorProvider;
        this.mediaItemInteractorProvider = mediaItemInteractorProvider;
        this.vodDictionariesInteractorProvider = vodDictionariesInteractorProvider;
        this.schedulersProvider = schedulersProvider;
        this.mediaFiltersProvider = mediaFiltersProvider;
        this.resourceResolverProvider = resourceResolverProvider;
        this.errorMessageResolverProvider = errorMessageResolverProvider;
    }

    /**
     * Static entry point that passes all nine arguments through unchanged, in constructor order.
     */
    public static VodCatalogModule_ProvideVodCatalogPresenter$app4_userReleaseFactory create(VodCatalogModule module, Provider<UiCalculator> uiCalculatorProvider, Provider<IServiceInteractor> serviceInteractorProvider, Provider<IMediaItemInteractor> mediaItemInteractorProvider, Provider<VodDictionariesInteractor> vodDictionariesInteractorProvider, Provider<RxSchedulersAbs> schedulersProvider, Provider<MediaFiltersProvider> mediaFiltersProvider, Provider<IResourceResolver> resourceResolverProvider, Provider<ErrorMessageResolver> errorMessageResolverProvider) {
        return new  VodCatalogModule_ProvideVodCatalogPresenter$app4_userReleaseFactory(module, uiCalculatorProvider, serviceInteractorProvider, mediaItemInteractorProvider, vodDictionariesInteractorProvider, schedulersProvider, mediaFiltersProvider, resourceResolverProvider, errorMessageResolverProvider);
    }

    @Override
    public final VodCatalogPresenter get() {
        // Providers are resolved left to right in the order createVodCatalogPresenter takes them:
        // calculator, service, media item, dictionaries, schedulers, filters, resources, error
        // resolver. If any provider throws, the module is never called. If the module returns
        // null, checkNotNull throws NullPointerException with the given message.
        return (VodCatalogPresenter) Preconditions.checkNotNull(this.module.createVodCatalogPresenter(uiCalculatorProvider.get(), serviceInteractorProvider.get(), mediaItemInteractorProvider.get(), vodDictionariesInteractorProvider.get(), schedulersProvider.get(), mediaFiltersProvider.get(), resourceResolverProvider.get(), errorMessageResolverProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
