/*
 * Adapts AndroidModule.getAudioManager to a Provider of AudioManager, resolving a Context from
 * contextProvider on each get and passing it to the module.
 */
package com.tordaria.zabava.dagger.v2.application;

import android.content.Context;
import android.media.AudioManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideAudioManager$core_userReleaseFactory implements Factory<AudioManager> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  private AndroidModule_ProvideAudioManager$core_userReleaseFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioManager get() {
    return (AudioManager) Preconditions.checkNotNull(module.getAudioManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory used by the component's initialize; the provider passed here is kept by
   * reference, so it must already be built when create is called.
   */
  public static AndroidModule_ProvideAudioManager$core_userReleaseFactory create(
      AndroidModule module, Provider<Context> contextProvider) {
    return new AndroidModule_ProvideAudioManager$core_userReleaseFactory(module, contextProvider);
  }
}
