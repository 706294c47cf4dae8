/*
 * Supplies the MobilePreferencesManager by calling AppModule.providePreferencesManager with a
 * Context and a ConnectionUtils. Both come from providers held since create(). Each get() repeats
 * those lookups and the module call, and a null result ends in NullPointerException rather than
 * being returned.
 */
package ru.rt.video.app.di.application;

import android.content.Context;

import com.tordaria.zabava.v4.utils.MobilePreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.utils.ConnectionUtils;

public final class AppModule_ProvideMobilePreferencesFactory
    implements Factory<MobilePreferencesManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ConnectionUtils> connectionUtilsProvider;

  private AppModule_ProvideMobilePreferencesFactory(AppModule module,
      Provider<Context> contextProvider, Provider<ConnectionUtils> connectionUtilsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.connectionUtilsProvider = connectionUtilsProvider;
  }

  @Override
  public MobilePreferencesManager get() {
    // Context is fetched before ConnectionUtils, which matches the parameter order of the module
    // method.
    return Preconditions.checkNotNull(
        module.providePreferencesManager(contextProvider.get(), connectionUtilsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This is the only way to build the factory, because the constructor is private.
   */
  public static AppModule_ProvideMobilePreferencesFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<ConnectionUtils> connectionUtilsProvider) {
    return new AppModule_ProvideMobilePreferencesFactory(module, contextProvider,
        connectionUtilsProvider);
  }
}
