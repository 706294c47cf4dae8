/*
 * Builds the media item presenter from eighteen dependencies that are held as providers. create
 * records only the module and the providers; nothing is resolved until get. get then pulls one
 * value from every provider in declaration order, hands them all to the module's
 * provideMediaItemPresenter and returns the result after a null check. Unlike the offline
 * presenter factory in this package, this factory resolves every dependency eagerly on each get,
 * the media position interactor included. It also asks for content availability through the
 * IContentAvailabilityInteractor interface.
 */
package ru.rt.video.app.di.film;

import com.tordaria.zabava.interactors.content.IContentAvailabilityInteractor;
import com.tordaria.zabava.interactors.offline.IOfflineInteractor;
import com.tordaria.zabava.interactors.snapshot.SystemSnapshotInteractor;
import com.tordaria.zabava.utils.CorePreferences;
import com.tordaria.zabava.utils.ErrorMessageResolver;
import com.tordaria.zabava.utils.NetworkStatusListener;
import com.tordaria.zabava.v4.ui.common.DownloadControlHelper;
import com.tordaria.zabava.v4.ui.vod.presenter.MediaItemPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.billing.api.IBillingEventsManager;
import ru.rt.video.app.domain.api.favorites.IFavoritesInteractor;
import ru.rt.video.app.domain.api.mediaitem.IMediaItemInteractor;
import ru.rt.video.app.domain.api.mediapositions.IMediaPositionInteractor;
import ru.rt.video.app.navigation.api.IRouter;
import ru.rt.video.app.pincode.api.utils.IPinCodeHelper;
import ru.rt.video.app.profile.api.interactors.IAgeLimitsInteractor;
import ru.rt.video.app.profile.api.interactors.IProfileInteractor;
import ru.rt.video.app.utils.IConfigProvider;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class MediaItemModule_ProvideMediaItemPresenter$app4_userReleaseFactory implements Factory<MediaItemPresenter> {
    /**
     * The module is not itself a provider. It is called directly, and the same instance serves
     * every get.
     */
    private final MediaItemModule module;
    /**
     * Each provider below is consulted once per get and never at construction, so the cost of
     * creating a dependency is paid only when a presenter is built.
     */
    private final Provider<IMediaItemInteractor> mediaItemInteractorProvider;
    private final Provider<IFavoritesInteractor> favoritesInteractorProvider;
    private final Provider<IBillingEventsManager> billingEventsManagerProvider;
    /**
     * This provider is resolved directly with get. The offline presenter factory instead wraps its
     * media position provider in DoubleCheck.lazy.
     */
    private final Provider<IMediaPositionInteractor> mediaPositionInteractorProvider;
    private final Provider<IOfflineInteractor> offlineInteractorProvider;
    private final Provider<RxSchedulersAbs> rxSchedulersProvider;
    private final Provider<ErrorMessageResolver> errorMessageResolverProvider;
    private final Provider<IRouter> routerProvider;
    private final Provider<CorePreferences> corePreferencesProvider;
    /**
     * The type here is the IContentAvailabilityInteractor interface, whereas the offline presenter
     * factory asks for the concrete ContentAvailabilityInteractor, so the two factories depend on
     * different bindings.
     */
    private final Provider<IContentAvailabilityInteractor> contentAvailabilityInteractorProvider;
    private final Provider<IPinCodeHelper> pinCodeHelperProvider;
    private final Provider<IProfileInteractor> profileInteractorProvider;
    private final Provider<IAgeLimitsInteractor> ageLimitsInteractorProvider;
    private final Provider<DownloadControlHelper> downloadControlHelperProvider;
    private final Provider<NetworkStatusListener> networkStatusListenerProvider;
    private final Provider<SystemSnapshotInteractor> systemSnapshotInteractorProvider;
    private final Provider<IResourceResolver> resourceResolverProvider;
    private final Provider<IConfigProvider> configProviderProvider;

    /**
     * Stores the eighteen providers in parameter order without checking any for null; a missing
     * provider surfaces only when get dereferences it.
     */
    private MediaItemModule_ProvideMediaItemPresenter$app4_userReleaseFactory(MediaItemModule module,
            Provider<IMediaItemInteractor> mediaItemInteractorProvider,
            Provider<IFavoritesInteractor> favoritesInteractorProvider,
            Provider<IBillingEventsManager> billingEventsManagerProvider,
            Provider<IMediaPositionInteractor> mediaPositionInteractorProvider,
            Provider<IOfflineInteractor> offlineInteractorProvider, Provider<RxSchedulersAbs> rxSchedulersProvider,
            Provider<ErrorMessageResolver> errorMessageResolverProvider, Provider<IRouter> routerProvider,
            Provider<CorePreferences> corePreferencesProvider,
            Provider<IContentAvailabilityInteractor> contentAvailabilityInteractorProvider,
            Provider<IPinCodeHelper> pinCodeHelperProvider, Provider<IProfileInteractor> profileInteractorProvider,
            Provider<IAgeLimitsInteractor> ageLimitsInteractorProvider,
            Provider<DownloadControlHelper> downloadControlHelperProvider,
            Provider<NetworkStatusListener> networkStatusListenerProvider,
            Provider<SystemSnapshotInteractor> systemSnapshotInteractorProvider,
            Provider<IResourceResolver> resourceResolverProvider, Provider<IConfigProvider> configProviderProvider) {
        this.module = module;
        this.mediaItemInteractorProvider = mediaItemInteractorProvider;
        this.favoritesInteractorProvider = favoritesInteractorProvider;
        this.billingEventsManagerProvider = billingEventsManagerProvider;
        this.mediaPositionInteractorProvider = mediaPositionInteractorProvider;
        this.offlineInteractorProvider = offlineInteractorProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
        this.errorMessageResolverProvider = errorMessageResolverProvider;
        this.routerProvider = routerProvider;
        this.corePreferencesProvider = corePreferencesProvider;
        this.contentAvailabilityInteractorProvider = contentAvailabilityInteractorProvider;
        this.pinCodeHelperProvider = pinCodeHelperProvider;
        this.profileInteractorProvider = profileInteractorProvider;
        this.ageLimitsInteractorProvider = ageLimitsInteractorProvider;
        this.downloadControlHelperProvider = downloadControlHelperProvider;
        this.networkStatusListenerProvider = networkStatusListenerProvider;
        this.systemSnapshotInteractorProvider = systemSnapshotInteractorProvider;
        this.resourceResolverProvider = resourceResolverProvider;
        this.configProviderProvider = configProviderProvider;
    }

    /**
     * Callers must use this static method because the constructor is private. All eighteen
     * providers have distinct types, so a misordered argument is a compile error rather than a
     * miswired presenter.
     */
    public static MediaItemModule_ProvideMediaItemPresenter$app4_userReleaseFactory create(MediaItemModule module,
            Provider<IMediaItemInteractor> mediaItemInteractorProvider,
            Provider<IFavoritesInteractor> favoritesInteractorProvider,
            Provider<IBillingEventsManager> billingEventsManagerProvider,
            Provider<IMediaPositionInteractor> mediaPositionInteractorProvider,
            Provider<IOfflineInteractor> offlineInteractorProvider, Provider<RxSchedulersAbs> rxSchedulersProvider,
            Provider<ErrorMessageResolver> errorMessageResolverProvider, Provider<IRouter> routerProvider,
            Provider<CorePreferences> corePreferencesProvider,
            Provider<IContentAvailabilityInteractor> contentAvailabilityInteractorProvider,
            Provider<IPinCodeHelper> pinCodeHelperProvider, Provider<IProfileInteractor> profileInteractorProvider,
            Provider<IAgeLimitsInteractor> ageLimitsInteractorProvider,
            Provider<DownloadControlHelper> downloadControlHelperProvider,
            Provider<NetworkStatusListener> networkStatusListenerProvider,
            Provider<SystemSnapshotInteractor> systemSnapshotInteractorProvider,
            Provider<IResourceResolver> resourceResolverProvider, Provider<IConfigProvider> configProviderProvider) {
        return new MediaItemModule_ProvideMediaItemPresenter$app4_userReleaseFactory(module, mediaItemInteractorProvider, favoritesInteractorProvider, billingEventsManagerProvider, mediaPositionInteractorProvider, offlineInteractorProvider, rxSchedulersProvider, errorMessageResolverProvider, routerProvider, corePreferencesProvider, contentAvailabilityInteractorProvider, pinCodeHelperProvider, profileInteractorProvider, ageLimitsInteractorProvider, downloadControlHelperProvider, networkStatusListenerProvider, systemSnapshotInteractorProvider, resourceResolverProvider, configProviderProvider);
    }

    @Override
    public MediaItemPresenter get() {
        // Java evaluates the eighteen get calls left to right before provideMediaItemPresenter
        // starts. If, say, the ninth one (corePreferencesProvider) throws, the first eight values
        // have already been obtained but go unused, and the module is never called. A null
        // presenter raises NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideMediaItemPresenter(mediaItemInteractorProvider.get(), favoritesInteractorProvider.get(), billingEventsManagerProvider.get(), mediaPositionInteractorProvider.get(), offlineInteractorProvider.get(), rxSchedulersProvider.get(), errorMessageResolverProvider.get(), routerProvider.get(), corePreferencesProvider.get(), contentAvailabilityInteractorProvider.get(), pinCodeHelperProvider.get(), profileInteractorProvider.get(), ageLimitsInteractorProvider.get(), downloadControlHelperProvider.get(), networkStatusListenerProvider.get(), systemSnapshotInteractorProvider.get(), resourceResolverProvider.get(), configProviderProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
