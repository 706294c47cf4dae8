/*
 * Builds a VodDictionariesInteractor by resolving one IRemoteApi and passing it to the static
 * InteractorsModule.provideVodDictionariesInteractor, rejecting a null result.
 */
package com.tordaria.zabava.dagger.v2.application;

import com.tordaria.zabava.interactors.dictionaries.VodDictionariesInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.api.IRemoteApi;

public final class InteractorsModule_ProvideVodDictionariesInteractorFactory implements Factory<VodDictionariesInteractor> {
  private final InteractorsModule module;

  private final Provider<IRemoteApi> remoteApiProvider;

  private InteractorsModule_ProvideVodDictionariesInteractorFactory(InteractorsModule module, Provider<IRemoteApi> remoteApiProvider) {
    this.module = module;
    this.remoteApiProvider = remoteApiProvider;
  }

  @Override
  public VodDictionariesInteractor get() {
    // The provider is asked on every call and nothing is kept, so reuse of one instance can only
    // come from that provider or the module method.
    return Preconditions.checkNotNull(InteractorsModule.provideVodDictionariesInteractor(remoteApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only way to build the factory. It stores the provider without calling it.
   */
  public static InteractorsModule_ProvideVodDictionariesInteractorFactory create(InteractorsModule module,
      Provider<IRemoteApi> remoteApiProvider) {
    return new InteractorsModule_ProvideVodDictionariesInteractorFactory(module, remoteApiProvider);
  }
}
