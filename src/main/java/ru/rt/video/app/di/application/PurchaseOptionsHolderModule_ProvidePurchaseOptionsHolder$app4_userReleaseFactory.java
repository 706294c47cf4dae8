/*
 * Supplies the PurchaseOptionsHolder from PurchaseOptionsHolderModule, which needs no injected
 * inputs. Each get() calls providePurchaseOptionsHolder() again and keeps nothing between calls,
 * so any sharing of one holder has to come from the module, not from this class.
 */
package ru.rt.video.app.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.rt.video.app.common.PurchaseOptionsHolder;

public final class PurchaseOptionsHolderModule_ProvidePurchaseOptionsHolder$app4_userReleaseFactory
    implements Factory<PurchaseOptionsHolder> {
  private final PurchaseOptionsHolderModule module;

  private PurchaseOptionsHolderModule_ProvidePurchaseOptionsHolder$app4_userReleaseFactory(
      PurchaseOptionsHolderModule module) {
    this.module = module;
  }

  @Override
  public PurchaseOptionsHolder get() {
    // A null result becomes NullPointerException instead of being returned.
    return Preconditions.checkNotNull(module.providePurchaseOptionsHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PurchaseOptionsHolderModule_ProvidePurchaseOptionsHolder$app4_userReleaseFactory create(
      PurchaseOptionsHolderModule module) {
    return new PurchaseOptionsHolderModule_ProvidePurchaseOptionsHolder$app4_userReleaseFactory(module);
  }
}
