/*
 * Supplies a ServiceComplexOptionsPresenter. Each get asks the stored module's
 * provideServiceComplexOptionsPresenter, which takes no arguments, so this factory has no
 * providers to resolve.
 */
package ru.rt.video.app.di.service;

import com.tordaria.zabava.v4.ui.service.presenter.ServiceComplexOptionsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceComplexOptionsModule_ProvideServiceComplexOptionsPresenter$app4_userReleaseFactory implements Factory<ServiceComplexOptionsPresenter> {
  private final ServiceComplexOptionsModule module;

  private ServiceComplexOptionsModule_ProvideServiceComplexOptionsPresenter$app4_userReleaseFactory(ServiceComplexOptionsModule module) {
    this.module = module;
  }

  @Override
  public ServiceComplexOptionsPresenter get() {
    // A null presenter throws NullPointerException with the message below. No instance is kept, so
    // reuse between calls depends on the module.
    return Preconditions.checkNotNull(
        module.provideServiceComplexOptionsPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServiceComplexOptionsModule_ProvideServiceComplexOptionsPresenter$app4_userReleaseFactory create(
      ServiceComplexOptionsModule module) {
    return new ServiceComplexOptionsModule_ProvideServiceComplexOptionsPresenter$app4_userReleaseFactory(module);
  }
}
