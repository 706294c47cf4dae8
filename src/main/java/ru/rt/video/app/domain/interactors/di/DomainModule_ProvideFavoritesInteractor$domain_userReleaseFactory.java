/*
 * Supplies an IFavoritesInteractor by resolving the remote API provider on each get() and passing
 * it to the static DomainModule.createFavoritesInteractor. The factory keeps no instance.
 * DaggerDomainComponent wraps it in DoubleCheck, so one interactor is shared per component.
 */
package ru.rt.video.app.domain.interactors.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.api.IRemoteApi;
import ru.rt.video.app.domain.api.favorites.IFavoritesInteractor;

public final  class DomainModule_ProvideFavoritesInteractor$domain_userReleaseFactory implements Factory<IFavoritesInteractor> {
    private final DomainModule module;

    private final Provider<IRemoteApi> remoteApiProvider;

    private DomainModule_ProvideFavoritesInteractor$domain_userReleaseFactory(DomainModule module, Provider<IRemoteApi> remoteApiProvider) {
        this.module = module;
        this.remoteApiProvider = remoteApiProvider;
    }

    public static DomainModule_ProvideFavoritesInteractor$domain_userReleaseFactory create(DomainModule module, Provider<IRemoteApi> remoteApiProvider) {
        return new  DomainModule_ProvideFavoritesInteractor$domain_userReleaseFactory(module, remoteApiProvider);
    }

    @Override
    public final IFavoritesInteractor get() {
        // A null interactor from the module is turned into a NullPointerException with this
        // message.
        return (IFavoritesInteractor) Preconditions.checkNotNull(DomainModule.createFavoritesInteractor(remoteApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
