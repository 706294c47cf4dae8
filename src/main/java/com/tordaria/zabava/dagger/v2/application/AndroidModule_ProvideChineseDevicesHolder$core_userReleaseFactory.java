/*
 * Adapts AndroidModule.provideChineseDevicesHolder to a Provider; unlike the Context-based
 * factories it holds only the module, as the module method takes no arguments.
 */
package com.tordaria.zabava.dagger.v2.application;

import com.tordaria.zabava.utils.ChineseDevicesHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideChineseDevicesHolder$core_userReleaseFactory implements Factory<ChineseDevicesHolder> {
  private final AndroidModule module;

  private AndroidModule_ProvideChineseDevicesHolder$core_userReleaseFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public ChineseDevicesHolder get() {
    // Throws a NullPointerException with this message if the module returns null, rather than
    // handing null to whoever injects the holder.
    return (ChineseDevicesHolder) Preconditions.checkNotNull(module.provideChineseDevicesHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AndroidModule_ProvideChineseDevicesHolder$core_userReleaseFactory create(
      AndroidModule module) {
    return new AndroidModule_ProvideChineseDevicesHolder$core_userReleaseFactory(module);
  }
}
