/*
 * Builds the offline player presenter from nine dependencies supplied as providers. get resolves
 * eight of them immediately, in argument order. It wraps the media position interactor provider in
 * DoubleCheck.lazy, so the presenter receives a Lazy that calls that provider on its first get and
 * reuses the value afterwards. provideOfflinePlayerPresenter receives all nine values, and a null
 * return becomes a NullPointerException. Content availability is requested as the concrete
 * ContentAvailabilityInteractor class, not the interface the media item presenter factory uses.
 */
package ru.rt.video.app.di.film;

import com.tordaria.zabava.interactors.content.ContentAvailabilityInteractor;
import com.tordaria.zabava.interactors.offline.IOfflineInteractor;
import com.tordaria.zabava.interactors.offline.sync.OfflinePositionSyncServiceDispatcher;
import com.tordaria.zabava.interactors.snapshot.SystemSnapshotInteractor;
import com.tordaria.zabava.utils.CorePreferences;
import com.tordaria.zabava.v4.ui.vod.offline.presenter.OfflinePlayerPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.domain.api.mediapositions.IMediaPositionInteractor;
import ru.rt.video.app.utils.ConnectionUtils;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class MediaItemModule_ProvideOfflinePresenter$app4_userReleaseFactory implements Factory<OfflinePlayerPresenter> {
    private final MediaItemModule module;
    private final Provider<SystemSnapshotInteractor> systemSnapshotInteractorProvider;
    private final Provider<IOfflineInteractor> offlineInteractorProvider;
    /**
     * This is the concrete ContentAvailabilityInteractor class rather than an interface, so a
     * binding for exactly this class is needed to satisfy the factory.
     */
    private final Provider<ContentAvailabilityInteractor> contentAvailabilityInteractorProvider;
    private final Provider<RxSchedulersAbs> rxSchedulersProvider;
    private final Provider<CorePreferences> corePreferencesProvider;
    private final Provider<IResourceResolver> resourceResolverProvider;
    /**
     * Unlike every other provider here, get never calls get on this one. It is handed on through
     * DoubleCheck.lazy.
     */
    private final Provider<IMediaPositionInteractor> mediaPositionInteractorProvider;
    private final Provider<ConnectionUtils> connectionUtilsProvider;
    /**
     * Resolved last, after the Lazy for the media position interactor has already been created,
     * and passed in the ninth argument slot.
     */
    private final Provider<OfflinePositionSyncServiceDispatcher> offlinePositionSyncDispatcherProvider;

    /**
     * Keeps the module and the nine providers as given, with no null checks; none of the providers
     * is called here.
     */
    private MediaItemModule_ProvideOfflinePresenter$app4_userReleaseFactory(MediaItemModule module,
            Provider<SystemSnapshotInteractor> systemSnapshotInteractorProvider,
            Provider<IOfflineInteractor> offlineInteractorProvider,
            Provider<ContentAvailabilityInteractor> contentAvailabilityInteractorProvider,
            Provider<RxSchedulersAbs> rxSchedulersProvider, Provider<CorePreferences> corePreferencesProvider,
            Provider<IResourceResolver> resourceResolverProvider, Provider<IMediaPositionInteractor> mediaPositionInteractorProvider,
            Provider<ConnectionUtils> connectionUtilsProvider, Provider<OfflinePositionSyncServiceDispatcher> offlinePositionSyncDispatcherProvider) {
        this.module = module;
        this.systemSnapshotInteractorProvider = systemSnapshotInteractorProvider;
        this.offlineInteractorProvider = offlineInteractorProvider;
        this.contentAvailabilityInteractorProvider = contentAvailabilityInteractorProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
        this.corePreferencesProvider = corePreferencesProvider;
        this.resourceResolverProvider = resourceResolverProvider;
        this.mediaPositionInteractorProvider = mediaPositionInteractorProvider;
        this.connectionUtilsProvider = connectionUtilsProvider;
        this.offlinePositionSyncDispatcherProvider = offlinePositionSyncDispatcherProvider;
    }

    /**
     * Static entry point because the constructor is private. The media position provider is the
     * eighth parameter counting the module, which makes it the seventh provider, and that matches
     * its slot in the module call.
     */
    public static MediaItemModule_ProvideOfflinePresenter$app4_userReleaseFactory create(MediaItemModule module,
            Provider<SystemSnapshotInteractor> systemSnapshotInteractorProvider,
            Provider<IOfflineInteractor> offlineInteractorProvider,
            Provider<ContentAvailabilityInteractor> contentAvailabilityInteractorProvider,
            Provider<RxSchedulersAbs> rxSchedulersProvider, Provider<CorePreferences> corePreferencesProvider,
            Provider<IResourceResolver> resourceResolverProvider, Provider<IMediaPositionInteractor> mediaPositionInteractorProvider,
            Provider<ConnectionUtils> connectionUtilsProvider, Provider<OfflinePositionSyncServiceDispatcher> offlinePositionSyncDispatcherProvider) {
        return new MediaItemModule_ProvideOfflinePresenter$app4_userReleaseFactory(module, systemSnapshotInteractorProvider,
                offlineInteractorProvider, contentAvailabilityInteractorProvider, rxSchedulersProvider, corePreferencesProvider,
                resourceResolverProvider, mediaPositionInteractorProvider, connectionUtilsProvider, offlinePositionSyncDispatcherProvider);
    }

    /**
     * Eight providers are resolved here in argument order. The media position interactor is not
     * resolved at this point and is passed as the result of DoubleCheck.lazy on its provider. Keep it
     * in the seventh position. A null presenter throws NullPointerException.
     */
    @Override
    public OfflinePlayerPresenter get() {
        // DoubleCheck.lazy is called afresh on every get, so each presenter gets its own Lazy. Two
        // presenters built by two get calls each make their own call on the media position
        // provider, while repeated Lazy.get calls from one presenter reach it at most once.
        return Preconditions.checkNotNull(
                module.provideOfflinePlayerPresenter(systemSnapshotInteractorProvider.get(), offlineInteractorProvider.get(),
                        contentAvailabilityInteractorProvider.get(), rxSchedulersProvider.get(), corePreferencesProvider.get(),
                        resourceResolverProvider.get(), DoubleCheck.lazy(mediaPositionInteractorProvider), connectionUtilsProvider.get(),
                        offlinePositionSyncDispatcherProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
