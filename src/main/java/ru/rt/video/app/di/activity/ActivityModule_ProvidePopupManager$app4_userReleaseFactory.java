/*
 * Provides a PopupManager built from the activity holder: create pairs the module with an
 * IActivityHolder provider, and each get() resolves that provider and hands the holder to
 * providePopupManager.
 */
package ru.rt.video.app.di.activity;

import com.tordaria.zabava.utils.PopupManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.IActivityHolder;

public final class ActivityModule_ProvidePopupManager$app4_userReleaseFactory implements Factory<PopupManager> {
  private final ActivityModule module;

  private final Provider<IActivityHolder> activityHolderProvider;

  private ActivityModule_ProvidePopupManager$app4_userReleaseFactory(ActivityModule module,
      Provider<IActivityHolder> activityHolderProvider) {
    this.module = module;
    this.activityHolderProvider = activityHolderProvider;
  }

  @Override
  public PopupManager get() {
    // The holder is fetched on every call rather than once at creation, so a later get() sees
    // whatever the provider returns then; a null manager throws NullPointerException.
    return Preconditions.checkNotNull(module.providePopupManager(activityHolderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvidePopupManager$app4_userReleaseFactory create(
      ActivityModule module, Provider<IActivityHolder> activityHolderProvider) {
    return new ActivityModule_ProvidePopupManager$app4_userReleaseFactory(module, activityHolderProvider);
  }
}
