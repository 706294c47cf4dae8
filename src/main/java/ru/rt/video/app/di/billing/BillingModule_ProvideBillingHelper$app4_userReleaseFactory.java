/*
 * Builds an IBillingHelper for Dagger's Provider-based wiring: each get() pulls an
 * IBillingPresenter from the injected provider, passes it to the static
 * BillingModule.provideBillingHelper and rejects a null result. The constructor is private, so
 * instances come only from newFactory.
 */
package ru.rt.video.app.di.billing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.billing.api.IBillingHelper;
import ru.rt.video.app.billing.api.IBillingPresenter;

/**
 * A {@link Factory} for the {@code ProvideBillingHelper$app4_userRelease} of {@link BillingModule}.
 *
 */
public final class BillingModule_ProvideBillingHelper$app4_userReleaseFactory implements Factory<IBillingHelper> {
  private final BillingModule module;

  private final Provider<IBillingPresenter> billingPresenterProvider;

  private BillingModule_ProvideBillingHelper$app4_userReleaseFactory(BillingModule module,
      Provider<IBillingPresenter> billingPresenterProvider) {
    this.module = module;
    this.billingPresenterProvider = billingPresenterProvider;
  }

  @Override
  public IBillingHelper get() {
    // If provideBillingHelper returns null, checkNotNull throws a NullPointerException with this
    // message. No helper is cached here, so the module method runs again on every call.
    return Preconditions.checkNotNull(
        BillingModule.provideBillingHelper(billingPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BillingModule_ProvideBillingHelper$app4_userReleaseFactory newFactory(
      BillingModule module, Provider<IBillingPresenter> billingPresenterProvider) {
    return new BillingModule_ProvideBillingHelper$app4_userReleaseFactory(module, billingPresenterProvider);
  }
}
