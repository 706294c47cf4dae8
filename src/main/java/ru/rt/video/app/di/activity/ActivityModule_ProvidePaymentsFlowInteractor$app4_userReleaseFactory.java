/*
 * Obtains the payments flow interactor indirectly by asking the module's payments provider for it.
 * get() routes through a static helper, so the same lookup can be run against a module instance
 * without building a factory.
 */
package ru.rt.video.app.di.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.rt.video.app.payment.api.interactors.IPaymentsFlowInteractor;

public final class ActivityModule_ProvidePaymentsFlowInteractor$app4_userReleaseFactory implements Factory<IPaymentsFlowInteractor> {
  private final ActivityModule module;

  private ActivityModule_ProvidePaymentsFlowInteractor$app4_userReleaseFactory(
      ActivityModule module) {
    this.module = module;
  }

  @Override
  public IPaymentsFlowInteractor get() {
    return providePaymentsFlowInteractor$app4_userRelease(module);
  }

  public static ActivityModule_ProvidePaymentsFlowInteractor$app4_userReleaseFactory create(
      ActivityModule module) {
    return new ActivityModule_ProvidePaymentsFlowInteractor$app4_userReleaseFactory(module);
  }

  /**
   * Each call goes through providePaymentsProvider() again and then getPaymentsFlowInteractor(),
   * and a null interactor raises NullPointerException.
   */
  public static IPaymentsFlowInteractor providePaymentsFlowInteractor$app4_userRelease(
      ActivityModule instance) {
    return Preconditions.checkNotNull(instance.providePaymentsProvider().getPaymentsFlowInteractor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
