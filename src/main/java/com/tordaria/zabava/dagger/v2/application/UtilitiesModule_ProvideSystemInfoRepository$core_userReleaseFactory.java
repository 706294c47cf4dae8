/*
 * Supplies the system info repository to a Dagger graph. get() delegates to the static
 * UtilitiesModule.provideSystemInfoRepository() and guards against a null result, and instances
 * come only from create() because the constructor is private.
 */
package com.tordaria.zabava.dagger.v2.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.rt.video.app.domain.api.repositories.ISystemInfoRepository;

public final class UtilitiesModule_ProvideSystemInfoRepository$core_userReleaseFactory implements Factory<ISystemInfoRepository> {
  private final UtilitiesModule module;

  private UtilitiesModule_ProvideSystemInfoRepository$core_userReleaseFactory(
      UtilitiesModule module) {
    this.module = module;
  }

  @Override
  public ISystemInfoRepository get() {
    // This factory holds no cached repository, so the module method runs on every get(). A null
    // return throws NullPointerException with the text below.
    return Preconditions.checkNotNull(UtilitiesModule.provideSystemInfoRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UtilitiesModule_ProvideSystemInfoRepository$core_userReleaseFactory create(
      UtilitiesModule module) {
    return new UtilitiesModule_ProvideSystemInfoRepository$core_userReleaseFactory(module);
  }
}
