/*
 * Creates a SmartLockManager for the current activity. It calls no module method for the manager
 * itself and builds it directly from the activity that the module's activity holder reports.
 */
package ru.rt.video.app.di.activity;

import androidx.fragment.app.FragmentActivity;

import com.tordaria.zabava.smartlock.SmartLockManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideSmartLockManager$app4_userReleaseFactory implements Factory<SmartLockManager> {
  private final ActivityModule module;

  private ActivityModule_ProvideSmartLockManager$app4_userReleaseFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public SmartLockManager get() {
    // The cast requires the held activity to be a FragmentActivity; any other activity type makes
    // get() throw ClassCastException.
    return Preconditions.checkNotNull(
        new SmartLockManager((FragmentActivity) module.provideActivityHolder().getActivity()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvideSmartLockManager$app4_userReleaseFactory create(
      ActivityModule module) {
    return new ActivityModule_ProvideSmartLockManager$app4_userReleaseFactory(module);
  }
}
