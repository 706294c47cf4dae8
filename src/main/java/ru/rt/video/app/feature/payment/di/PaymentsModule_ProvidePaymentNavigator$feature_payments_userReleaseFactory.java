/*
 * Builds the PaymentsNavigator for Dagger straight from the activity and container id held in
 * PaymentsModule, without calling a module method.
 */
package ru.rt.video.app.feature.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.rt.video.app.feature.payment.navigation.PaymentsNavigator;

public final class PaymentsModule_ProvidePaymentNavigator$feature_payments_userReleaseFactory implements Factory<PaymentsNavigator> {
  private final PaymentsModule module;

  private PaymentsModule_ProvidePaymentNavigator$feature_payments_userReleaseFactory(PaymentsModule module) {
    this.module = module;
  }

  @Override
  public final PaymentsNavigator get() {
    PaymentsModule module = this.module;
    // The module's fields are read at each get, so every call makes a new navigator that sees the
    // current activity and container id. The component wraps this factory in DoubleCheck to keep
    // one navigator per component.
    return Preconditions.checkNotNull(new PaymentsNavigator(module.activity, module.containerId), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PaymentsModule_ProvidePaymentNavigator$feature_payments_userReleaseFactory create(PaymentsModule module) {
    return new PaymentsModule_ProvidePaymentNavigator$feature_payments_userReleaseFactory(module);
  }
}
