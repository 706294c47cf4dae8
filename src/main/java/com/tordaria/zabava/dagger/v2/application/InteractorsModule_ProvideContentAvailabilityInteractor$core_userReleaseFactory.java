/*
 * Supplies the IContentAvailabilityInteractor binding: get() pulls a ContentAvailabilityInteractor
 * from the stored provider, passes it to the static
 * InteractorsModule.provideContentAvailabilityInteractor and returns the result as the interface
 * type. Instances come only from create(), because the constructor is private.
 */
package com.tordaria.zabava.dagger.v2.application;

import com.tordaria.zabava.interactors.content.ContentAvailabilityInteractor;
import com.tordaria.zabava.interactors.content.IContentAvailabilityInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorsModule_ProvideContentAvailabilityInteractor$core_userReleaseFactory implements Factory<IContentAvailabilityInteractor> {
  private final InteractorsModule module;

  private final Provider<ContentAvailabilityInteractor> contentAvailabilityInteractorProvider;

  private InteractorsModule_ProvideContentAvailabilityInteractor$core_userReleaseFactory(InteractorsModule module, Provider<ContentAvailabilityInteractor> contentAvailabilityInteractorProvider) {
    this.module = module;
    this.contentAvailabilityInteractorProvider = contentAvailabilityInteractorProvider;
  }

  @Override
  public IContentAvailabilityInteractor get() {
    // No value is cached here, so each call asks the provider again. If the module method returns
    // null, Preconditions.checkNotNull throws a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(InteractorsModule.provideContentAvailabilityInteractor(contentAvailabilityInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InteractorsModule_ProvideContentAvailabilityInteractor$core_userReleaseFactory create(InteractorsModule module, Provider<ContentAvailabilityInteractor> contentAvailabilityInteractorProvider) {
    return new InteractorsModule_ProvideContentAvailabilityInteractor$core_userReleaseFactory(module, contentAvailabilityInteractorProvider);
  }
}
