package com.tordaria.zabava.dagger.v2.application;

import com.tordaria.zabava.interactors.payments.PurchaseHistoryInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.api.IRemoteApi;

/**
 * Supplies PurchaseHistoryInteractor built from the remote API provider. Nothing is cached between
 * calls.
 */
public final class InteractorsModule_ProvidePurchaseHistoryInteractor$core_userReleaseFactory implements Factory<PurchaseHistoryInteractor> {
  private final InteractorsModule module;

  private final Provider<IRemoteApi> remoteApiProvider;

  private InteractorsModule_ProvidePurchaseHistoryInteractor$core_userReleaseFactory(InteractorsModule module, Provider<IRemoteApi> remoteApiProvider) {
    this.module = module;
    this.remoteApiProvider = remoteApiProvider;
  }

  @Override
  public PurchaseHistoryInteractor get() {
    // The remote API is resolved before the module method runs, so a provider failure surfaces
    // here. A null from the module method throws NullPointerException.
    return Preconditions.checkNotNull(InteractorsModule.providePurchaseHistoryInteractor(remoteApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InteractorsModule_ProvidePurchaseHistoryInteractor$core_userReleaseFactory create(InteractorsModule module, Provider<IRemoteApi> remoteApiProvider) {
    return new InteractorsModule_ProvidePurchaseHistoryInteractor$core_userReleaseFactory(module, remoteApiProvider);
  }
}
