/*
 * Builds an OfferInteractor from one IRemoteApi: get() resolves the provider, hands its value to
 * the static InteractorsModule.provideOfferInteractor and rejects a null result.
 */
package com.tordaria.zabava.dagger.v2.application;

import com.tordaria.zabava.interactors.offer.OfferInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.api.IRemoteApi;

public final class InteractorsModule_ProvideOfferInteractor$core_userReleaseFactory implements Factory<OfferInteractor> {
  private final InteractorsModule module;

  private final Provider<IRemoteApi> remoteApiProvider;

  private InteractorsModule_ProvideOfferInteractor$core_userReleaseFactory(InteractorsModule module, Provider<IRemoteApi> remoteApiProvider) {
    this.module = module;
    this.remoteApiProvider = remoteApiProvider;
  }

  @Override
  public OfferInteractor get() {
    return Preconditions.checkNotNull(InteractorsModule.provideOfferInteractor(remoteApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Sole way to obtain this factory, as the constructor is private. The provider passed here is
   * stored and only called later, inside get().
   */
  public static InteractorsModule_ProvideOfferInteractor$core_userReleaseFactory create(InteractorsModule module, Provider<IRemoteApi> remoteApiProvider) {
    return new InteractorsModule_ProvideOfferInteractor$core_userReleaseFactory(module, remoteApiProvider);
  }
}
