/*
 * Supplies an AllServicesTabPresenter that needs no dependencies by calling the static
 * ServiceListModule.provideAllServicesTabPresenter, and turns a null result into a
 * NullPointerException.
 */
package ru.rt.video.app.di.service;

import com.tordaria.zabava.v4.ui.servicelist.presenter.AllServicesTabPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceListModule_ProvideAllServicesTabPresenter$app4_userReleaseFactory implements Factory<AllServicesTabPresenter> {
  /**
   * Static, so a presenter can be had without a factory instance; get() simply delegates here.
   */
  public static AllServicesTabPresenter provideAllServicesTabPresenter() {
    return Preconditions.checkNotNull(
        ServiceListModule.provideAllServicesTabPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public final AllServicesTabPresenter get() {
    return provideAllServicesTabPresenter();
  }
}
