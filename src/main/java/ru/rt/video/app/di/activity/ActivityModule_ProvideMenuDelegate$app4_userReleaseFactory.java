/*
 * Builds a MenuDelegate from the activity holder and the UI calculator. create stores the module
 * and two providers, and each get() pulls a fresh value from both providers, passes them to the
 * module and rejects a null result. No result is cached here, so every get() call reaches the
 * module.
 */
package ru.rt.video.app.di.activity;

import com.tordaria.zabava.v4.ui.menu.delegate.MenuDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.IActivityHolder;
import ru.rt.video.app.common.ui.UiCalculator;

public final class ActivityModule_ProvideMenuDelegate$app4_userReleaseFactory implements Factory<MenuDelegate> {
  private final ActivityModule module;

  private final Provider<IActivityHolder> activityHolderProvider;

  private final Provider<UiCalculator> uiCalculatorProvider;

  private ActivityModule_ProvideMenuDelegate$app4_userReleaseFactory(ActivityModule module,
      Provider<IActivityHolder> activityHolderProvider,
      Provider<UiCalculator> uiCalculatorProvider) {
    this.module = module;
    this.activityHolderProvider = activityHolderProvider;
    this.uiCalculatorProvider = uiCalculatorProvider;
  }

  @Override
  public MenuDelegate get() {
    // Arguments are evaluated left to right, so the activity holder is obtained before the UI
    // calculator, and a null from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideMenuDelegate(activityHolderProvider.get(), uiCalculatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvideMenuDelegate$app4_userReleaseFactory create(
      ActivityModule module, Provider<IActivityHolder> activityHolderProvider,
      Provider<UiCalculator> uiCalculatorProvider) {
    return new ActivityModule_ProvideMenuDelegate$app4_userReleaseFactory(module, activityHolderProvider, uiCalculatorProvider);
  }
}
