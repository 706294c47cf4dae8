/*
 * Adapts InteractorsModule.provideChannelPreviewInteractor to a Provider of
 * ChannelPreviewInteractor, supplying it with the IRemoteApi taken from remoteApiProvider on each
 * get.
 */
package com.tordaria.zabava.dagger.v2.application;

import com.tordaria.zabava.interactors.channelpreview.ChannelPreviewInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.api.IRemoteApi;

public final class InteractorsModule_ProvideChannelPreviewInteractor$core_userReleaseFactory implements Factory<ChannelPreviewInteractor> {
  private final InteractorsModule module;

  private final Provider<IRemoteApi> remoteApiProvider;

  private InteractorsModule_ProvideChannelPreviewInteractor$core_userReleaseFactory(
      InteractorsModule module, Provider<IRemoteApi> remoteApiProvider) {
    this.module = module;
    this.remoteApiProvider = remoteApiProvider;
  }

  @Override
  public ChannelPreviewInteractor get() {
    // Each call fetches the current IRemoteApi and calls the static
    // provideChannelPreviewInteractor with it; a null result makes checkNotNull throw a
    // NullPointerException with this message.
    return (ChannelPreviewInteractor) Preconditions.checkNotNull(InteractorsModule.provideChannelPreviewInteractor(remoteApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The providers passed here are kept by reference and only read when get runs.
   */
  public static InteractorsModule_ProvideChannelPreviewInteractor$core_userReleaseFactory create(
      InteractorsModule module, Provider<IRemoteApi> remoteApiProvider) {
    return new InteractorsModule_ProvideChannelPreviewInteractor$core_userReleaseFactory(module, remoteApiProvider);
  }
}
