/*
 * Supplies the authorization manager by resolving nine dependency providers and passing their
 * values to NavigationModule.createAuthorizationManager. create() only stores the module and the
 * providers; nothing is resolved until get() runs. Each get() asks every provider again and calls
 * the static module method again, so this class does no caching; the component gets a single
 * instance by wrapping it in DoubleCheck.
 */
package ru.rt.video.app.navigation.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.domain.api.mediaitem.IMediaItemInteractor;
import ru.rt.video.app.domain.api.tv.ITvInteractor;
import ru.rt.video.app.navigation.api.IAuthorizationManager;
import ru.rt.video.app.navigation.api.IBundleGenerator;
import ru.rt.video.app.profile.api.interactors.IMenuLoadInteractor;
import ru.rt.video.app.profile.api.interactors.IProfileInteractor;
import ru.rt.video.app.profile.api.interactors.service.IServiceInteractor;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class NavigationModule_ProvideAuthorizationManager$feature_navigation_userReleaseFactory implements Factory<IAuthorizationManager> {
    private final NavigationModule module;
    /**
     * Providers, not values, are stored so that their objects are fetched at get() time, which
     * lets the component pass providers whose targets are not yet created.
     */
    private final Provider<IMediaItemInteractor> mediaItemInteractorProvider;
    private final Provider<IMenuLoadInteractor> menuLoadInteractorProvider;
    private final Provider<ITvInteractor> tvInteractorProvider;
    private final Provider<RxSchedulersAbs> rxSchedulersProvider;
    private final Provider<IResourceResolver> resourceResolverProvider;
    private final Provider<IProfileInteractor> profileInteractorProvider;
    private final Provider<IServiceInteractor> serviceInteractorProvider;
    private final Provider<Context> contextProvider;
    private final Provider<IBundleGenerator> bundleGeneratorProvider;

    private NavigationModule_ProvideAuthorizationManager$feature_navigation_userReleaseFactory(NavigationModule module,
                                                                                               Provider<IMediaItemInteractor> mediaItemInteractorProvider,
                                                                                               Provider<IMenuLoadInteractor> menuLoadInteractorProvider,
                                                                                               Provider<ITvInteractor> tvInteractorProvider,
                                                                                               Provider<RxSchedulersAbs> rxSchedulersProvider,
                                                                                               Provider<IResourceResolver> resourceResolverProvider,
                                                                                               Provider<IProfileInteractor> profileInteractorProvider,
                                                                                               Provider<IServiceInteractor> serviceInteractorProvider,
                                                                                               Provider<Context> contextProvider,
                                                                                               Provider<IBundleGenerator> bundleGeneratorProvider) {
        // The constructor is private; instances come only from create().
        this.module = module;
        this.mediaItemInteractorProvider = mediaItemInteractorProvider;
        this.menuLoadInteractorProvider = menuLoadInteractorProvider;
        this.tvInteractorProvider = tvInteractorProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
        this.resourceResolverProvider = resourceResolverProvider;
        this.profileInteractorProvider = profileInteractorProvider;
        this.serviceInteractorProvider = serviceInteractorProvider;
        this.contextProvider = contextProvider;
        this.bundleGeneratorProvider = bundleGeneratorProvider;
    }

    @Override
    public final IAuthorizationManager get() {
        // The providers are resolved left to right in parameter order, so if one of them throws,
        // the later ones are not asked. The module method is invoked statically rather than
        // through the stored module. A null result is rejected with a NullPointerException
        // carrying this message, so callers never receive a null manager.
        return Preconditions.checkNotNull(
                NavigationModule.createAuthorizationManager(mediaItemInteractorProvider.get(), menuLoadInteractorProvider.get(), tvInteractorProvider.get(), rxSchedulersProvider.get(), resourceResolverProvider.get(), profileInteractorProvider.get(), serviceInteractorProvider.get(), contextProvider.get(), bundleGeneratorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Performs no checks on its arguments; a null provider would only surface as a
     * NullPointerException on the first get().
     */
    public static NavigationModule_ProvideAuthorizationManager$feature_navigation_userReleaseFactory create(NavigationModule module, Provider<IMediaItemInteractor> mediaItemInteractorProvider, Provider<IMenuLoadInteractor> menuLoadInteractorProvider, Provider<ITvInteractor> tvInteractorProvider, Provider<RxSchedulersAbs> rxSchedulersProvider, Provider<IResourceResolver> resourceResolverProvider, Provider<IProfileInteractor> profileInteractorProvider, Provider<IServiceInteractor> serviceInteractorProvider, Provider<Context> contextProvider, Provider<IBundleGenerator> bundleGeneratorProvider) {
        return new NavigationModule_ProvideAuthorizationManager$feature_navigation_userReleaseFactory(module, mediaItemInteractorProvider, menuLoadInteractorProvider, tvInteractorProvider, rxSchedulersProvider, resourceResolverProvider, profileInteractorProvider, serviceInteractorProvider, contextProvider, bundleGeneratorProvider);
    }
}
