/*
 * Builds a RatingService from app rating preferences and network preferences via
 * DomainModule.createRatingService, rejecting a null result with NullPointerException.
 */
package ru.rt.video.app.domain.interactors.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.domain.api.preference.IAppRatingPrefs;
import ru.rt.video.app.domain.api.raiting.RatingService;
import ru.rt.video.app.prefs.INetworkPrefs;

public final class DomainModule_ProvideRatingServiceFactory implements Factory<RatingService> {
    private Provider<IAppRatingPrefs> appRatingPrefsProvider;
    private Provider<INetworkPrefs> networkPrefsProvider;

    /**
     * Unlike the other domain factories it has a public constructor and no create().
     * DaggerDomainComponent calls the static provideRatingService directly.
     */
    public DomainModule_ProvideRatingServiceFactory(
            Provider<IAppRatingPrefs> appRatingPrefsProvider,
            Provider<INetworkPrefs> networkPrefsProvider) {
        this.appRatingPrefsProvider = appRatingPrefsProvider;
        this.networkPrefsProvider = networkPrefsProvider;
    }

    public static RatingService provideRatingService(IAppRatingPrefs appRatingPrefs, INetworkPrefs networkPrefs) {
        return Preconditions.checkNotNull(DomainModule.createRatingService(appRatingPrefs, networkPrefs), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final RatingService get() {
        // Both preference providers are resolved on every call, and this factory never reuses a
        // RatingService.
        return DomainModule_ProvideRatingServiceFactory.provideRatingService(appRatingPrefsProvider.get(), networkPrefsProvider.get());
    }
}
