/*
 * Supplies a SplashErrorPresenter from six bindings, and hands one of them, the
 * SystemSnapshotInteractor, over lazily. The public constructor stores six Providers. get() wraps
 * the snapshot Provider in a Lazy, resolves the other five right away, and passes them to the
 * static create. create calls SplashModule.createSplashErrorPresenter and rejects a null result.
 */
package ru.rt.video.app.di.splash;

import com.tordaria.zabava.interactors.snapshot.SystemSnapshotInteractor;
import com.tordaria.zabava.utils.CorePreferences;
import com.tordaria.zabava.v4.ui.splash.presenter.SplashErrorPresenter;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.database.download.repository.DownloadRepository;
import ru.rt.video.app.utils.IConfigProvider;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class SplashModule_ProvideSplashErrorPresenter$app4_userReleaseFactory
        implements Factory<SplashErrorPresenter> {

    /**
     * Kept as a raw Provider rather than resolved up front, because get() needs it to build a Lazy
     * around it.
     */
    private Provider<SystemSnapshotInteractor> systemSnapshotInteractor;

    private Provider<IResourceResolver> resourceResolver;

    private Provider<CorePreferences> corePreferences;

    private Provider<DownloadRepository> downloadRepository;

    private Provider<RxSchedulersAbs> rxSchedulers;

    private Provider<IConfigProvider> configProvider;

    public SplashModule_ProvideSplashErrorPresenter$app4_userReleaseFactory(
            Provider<SystemSnapshotInteractor> systemSnapshotInteractor,
            Provider<IResourceResolver> resourceResolver,
            Provider<CorePreferences> corePreferences,
            Provider<DownloadRepository> downloadRepository,
            Provider<RxSchedulersAbs> rxSchedulers,
            Provider<IConfigProvider> configProvider) {
        this.systemSnapshotInteractor = systemSnapshotInteractor;
        this.resourceResolver = resourceResolver;
        this.corePreferences = corePreferences;
        this.downloadRepository = downloadRepository;
        this.rxSchedulers = rxSchedulers;
        this.configProvider = configProvider;
    }

    /**
     * Takes a Lazy rather than the interactor itself, so the interactor is only obtained if the
     * presenter calls get() on it; the other five arguments must already be resolved. A null from
     * the module method throws a NullPointerException with the quoted message.
     */
    public static SplashErrorPresenter create(Lazy<SystemSnapshotInteractor> systemSnapshotInteractor,
            IResourceResolver resourceResolver,
            CorePreferences corePreferences,
            DownloadRepository downloadRepository,
            RxSchedulersAbs rxSchedulers,
            IConfigProvider configProvider) {
        return Preconditions.checkNotNull(SplashModule.createSplashErrorPresenter(
                systemSnapshotInteractor, resourceResolver, corePreferences, downloadRepository, rxSchedulers,
                configProvider),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Each call builds a new Lazy, so the caching that Lazy provides holds for each presenter, not
     * across separate calls to this method.
     */
    @Override
    public SplashErrorPresenter get() {
        // DoubleCheck.lazy wraps the provider: the first get() on the Lazy fetches the interactor,
        // and later calls return that same instance. The other five dependencies are resolved
        // right away.
        return create(
                DoubleCheck.lazy(systemSnapshotInteractor), resourceResolver.get(), corePreferences.get(),
                downloadRepository.get(), rxSchedulers.get(), configProvider.get()
        );
    }
}
