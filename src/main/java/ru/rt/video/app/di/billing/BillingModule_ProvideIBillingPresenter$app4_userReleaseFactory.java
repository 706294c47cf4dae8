/*
 * Supplies the IBillingPresenter binding from a concrete BillingPresenter. get() takes one from
 * its provider and passes it to the static BillingModule.provideBillingPresenter, whose result is
 * exposed under the interface type. The billing-helper factory in this package takes a
 * Provider<IBillingPresenter>, so it can be wired downstream of this one.
 */
package ru.rt.video.app.di.billing;

import com.tordaria.zabava.v4.ui.purchase.presenter.BillingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.billing.api.IBillingPresenter;

/**
 * A {@link Factory} for the {@code ProvideIBillingPresenter$app4_userRelease} of {@link BillingModule}.
 *
 */
public final class BillingModule_ProvideIBillingPresenter$app4_userReleaseFactory implements Factory<IBillingPresenter> {
  private final BillingModule module;

  private final Provider<BillingPresenter> billingPresenterProvider;

  private BillingModule_ProvideIBillingPresenter$app4_userReleaseFactory(BillingModule module,
      Provider<BillingPresenter> billingPresenterProvider) {
    this.module = module;
    this.billingPresenterProvider = billingPresenterProvider;
  }

  @Override
  public IBillingPresenter get() {
    // The presenter provider is queried before the module method runs. A null result from that
    // method ends in a NullPointerException with this message, never in a null binding.
    return Preconditions.checkNotNull(
        BillingModule.provideBillingPresenter(billingPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BillingModule_ProvideIBillingPresenter$app4_userReleaseFactory newFactory(
      BillingModule module, Provider<BillingPresenter> billingPresenterProvider) {
    return new BillingModule_ProvideIBillingPresenter$app4_userReleaseFactory(module, billingPresenterProvider);
  }
}
