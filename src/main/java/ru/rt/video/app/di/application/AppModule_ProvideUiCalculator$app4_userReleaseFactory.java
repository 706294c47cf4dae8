/*
 * Provides a UiCalculator by passing an IResourceResolver from its provider into
 * AppModule.provideUiCalculator. The module and the provider are fixed when create() builds the
 * factory. get() stores nothing, so every call fetches the resolver and invokes the module again,
 * and a null result throws NullPointerException with the message given here.
 */
package ru.rt.video.app.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.UiCalculator;
import ru.rt.video.app.utils.IResourceResolver;

public final class AppModule_ProvideUiCalculator$app4_userReleaseFactory implements Factory<UiCalculator> {
  private final AppModule module;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private AppModule_ProvideUiCalculator$app4_userReleaseFactory(AppModule module,
      Provider<IResourceResolver> resourceResolverProvider) {
    this.module = module;
    this.resourceResolverProvider = resourceResolverProvider;
  }

  @Override
  public UiCalculator get() {
    return Preconditions.checkNotNull(
        module.provideUiCalculator(resourceResolverProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideUiCalculator$app4_userReleaseFactory create(AppModule module,
      Provider<IResourceResolver> resourceResolverProvider) {
    return new AppModule_ProvideUiCalculator$app4_userReleaseFactory(module, resourceResolverProvider);
  }
}
