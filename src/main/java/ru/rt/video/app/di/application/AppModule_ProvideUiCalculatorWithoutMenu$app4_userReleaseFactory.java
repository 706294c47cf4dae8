/*
 * Supplies the UiCalculatorWithoutMenu through AppModule.provideUiCalculatorWithoutMenu, fed by an
 * IResourceResolver provider in the same way as the plain calculator. create() is the only entry
 * point because the constructor is private, and get() builds through the module each time without
 * keeping a result.
 */
package ru.rt.video.app.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.UiCalculatorWithoutMenu;
import ru.rt.video.app.utils.IResourceResolver;

public final class AppModule_ProvideUiCalculatorWithoutMenu$app4_userReleaseFactory implements Factory<UiCalculatorWithoutMenu> {
  private final AppModule module;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private AppModule_ProvideUiCalculatorWithoutMenu$app4_userReleaseFactory(AppModule module,
      Provider<IResourceResolver> resourceResolverProvider) {
    this.module = module;
    this.resourceResolverProvider = resourceResolverProvider;
  }

  @Override
  public UiCalculatorWithoutMenu get() {
    // A null from the module is not passed on; checkNotNull throws NullPointerException with the
    // fixed message instead.
    return Preconditions.checkNotNull(
        module.provideUiCalculatorWithoutMenu(resourceResolverProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideUiCalculatorWithoutMenu$app4_userReleaseFactory create(
      AppModule module, Provider<IResourceResolver> resourceResolverProvider) {
    return new AppModule_ProvideUiCalculatorWithoutMenu$app4_userReleaseFactory(module,
        resourceResolverProvider);
  }
}
