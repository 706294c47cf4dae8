/*
 * Produces a Toaster from AndroidModule.provideToaster for a Context; get delegates to the static
 * provideToaster, which the component also calls directly with its own Context.
 */
package com.tordaria.zabava.dagger.v2.application;

import android.content.Context;

import com.tordaria.zabava.utils.Toaster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideToaster$core_userReleaseFactory implements Factory<Toaster> {
  private AndroidModule module;

  private Provider<Context> contextProvider;

  public AndroidModule_ProvideToaster$core_userReleaseFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Toaster get() {
    return provideToaster(module, contextProvider.get());
  }

  public static Toaster provideToaster(AndroidModule module, Context context) {
    // A null from the module becomes a NullPointerException with this message; each call goes
    // through the module again, as nothing here keeps the result.
    return Preconditions.checkNotNull(module.provideToaster(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
