/*
 * Produces MediaPositionsPresenter instances from four providers: a media position interactor, Rx
 * schedulers, a resource resolver and a network status listener. The values are passed to
 * provideMediaPositionsPresenter on the module instance. The providers are set once via create().
 * get() reads them in that order on every call and keeps no presenter, so each call returns
 * whatever the module method produces afresh.
 */
package ru.rt.video.app.di.mediapositions;

import com.tordaria.zabava.utils.NetworkStatusListener;
import com.tordaria.zabava.v4.ui.mediapositions.presenter.MediaPositionsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.domain.api.mediapositions.IMediaPositionInteractor;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class MediaPositionsModule_ProvideMediaPositionsPresenter$app4_userReleaseFactory implements Factory<MediaPositionsPresenter> {
    private final MediaPositionsModule module;
    private final Provider<IMediaPositionInteractor> mediaPositionInteractorProvider;
    private final Provider<RxSchedulersAbs> rxSchedulersProvider;
    private final Provider<IResourceResolver> resourceResolverProvider;
    private final Provider<NetworkStatusListener> networkStatusListenerProvider;

    /**
     * provider maps to the interactor, provider2 to the schedulers, provider3 to the resolver and
     * provider4 to the listener. A caller who mixes them up gets a compile error, because the
     * generic types differ.
     */
    private MediaPositionsModule_ProvideMediaPositionsPresenter$app4_userReleaseFactory(
            MediaPositionsModule mediaPositionsModule,
            Provider<IMediaPositionInteractor> provider,
            Provider<RxSchedulersAbs> provider2,
            Provider<IResourceResolver> provider3,
            Provider<NetworkStatusListener> provider4) {
        this.module = mediaPositionsModule;
        this.mediaPositionInteractorProvider = provider;
        this.rxSchedulersProvider = provider2;
        this.resourceResolverProvider = provider3;
        this.networkStatusListenerProvider = provider4;
    }

    public static MediaPositionsModule_ProvideMediaPositionsPresenter$app4_userReleaseFactory create(
            MediaPositionsModule mediaPositionsModule,
            Provider<IMediaPositionInteractor> provider,
            Provider<RxSchedulersAbs> provider2,
            Provider<IResourceResolver> provider3,
            Provider<NetworkStatusListener> provider4) {
        return new MediaPositionsModule_ProvideMediaPositionsPresenter$app4_userReleaseFactory(mediaPositionsModule, provider, provider2, provider3, provider4);
    }

    @Override
    public final MediaPositionsPresenter get() {
        // A null presenter from the module throws NullPointerException with the message below.
        return Preconditions.checkNotNull(this.module.provideMediaPositionsPresenter(this.mediaPositionInteractorProvider.get(), this.rxSchedulersProvider.get(), this.resourceResolverProvider.get(), this.networkStatusListenerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
