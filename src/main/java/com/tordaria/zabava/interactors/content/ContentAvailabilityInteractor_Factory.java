/*
 * Dagger factory that builds a ContentAvailabilityInteractor around the IRemoteApi taken from its
 * single provider.
 */
package com.tordaria.zabava.interactors.content;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.rt.video.app.api.IRemoteApi;

public final class ContentAvailabilityInteractor_Factory
    implements Factory<ContentAvailabilityInteractor> {
  private final Provider<IRemoteApi> remoteApiProvider;

  private ContentAvailabilityInteractor_Factory(Provider<IRemoteApi> remoteApiProvider) {
    this.remoteApiProvider = remoteApiProvider;
  }

  @Override
  public final ContentAvailabilityInteractor get() {
    // The remote API is requested again on each get(), not once in create(), so whether it is
    // shared follows that provider's binding.
    return new ContentAvailabilityInteractor(remoteApiProvider.get());
  }

  public static ContentAvailabilityInteractor_Factory create(
      Provider<IRemoteApi> remoteApiProvider) {
    return new ContentAvailabilityInteractor_Factory(remoteApiProvider);
  }
}
