/*
 * Produces a TestBillingPresenter from an IBillingManager and an IResourceResolver. get() asks
 * both providers for a value, passes them to the static BillingModule.provideTestBillingPresenter
 * and null-checks what comes back. The constructor is private, so newFactory is the only way to
 * build an instance.
 */
package ru.rt.video.app.di.billing;

import com.tordaria.zabava.v4.ui.qa.billing.presenter.TestBillingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.billing.api.IBillingManager;
import ru.rt.video.app.utils.IResourceResolver;

/**
 * A {@link Factory} for the {@code ProvideTestBillingPresenter$app4_userRelease} of {@link BillingModule}.
 *
 */
public final class BillingModule_ProvideTestBillingPresenter$app4_userReleaseFactory implements Factory<TestBillingPresenter> {
  private final BillingModule module;

  /**
   * This provider is queried first in get(), because Java evaluates call arguments left to right.
   * If it throws, the resource resolver is never requested.
   */
  private final Provider<IBillingManager> billingManagerProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private BillingModule_ProvideTestBillingPresenter$app4_userReleaseFactory(
      BillingModule module, Provider<IBillingManager> billingManagerProvider,
      Provider<IResourceResolver> resourceResolverProvider) {
    this.module = module;
    this.billingManagerProvider = billingManagerProvider;
    this.resourceResolverProvider = resourceResolverProvider;
  }

  @Override
  public TestBillingPresenter get() {
    // Each call repeats both provider lookups and the module call, so no presenter is kept between
    // calls. A null return throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        BillingModule.provideTestBillingPresenter(
            billingManagerProvider.get(),
            resourceResolverProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BillingModule_ProvideTestBillingPresenter$app4_userReleaseFactory newFactory(
      BillingModule module,
      Provider<IBillingManager> billingManagerProvider,
      Provider<IResourceResolver> resourceResolverProvider) {
    return new BillingModule_ProvideTestBillingPresenter$app4_userReleaseFactory(
        module, billingManagerProvider, resourceResolverProvider);
  }
}
