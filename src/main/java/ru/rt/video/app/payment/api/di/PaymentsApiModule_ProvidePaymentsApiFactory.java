/*
 * Produces an IPaymentsApi by passing the Retrofit from its provider to
 * PaymentsApiModule.createPaymentsApi. Each get() builds a new instance, so sharing depends on the
 * caller memoizing this factory.
 */
package ru.rt.video.app.payment.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.rt.video.app.payment.api.api.IPaymentsApi;

public final class PaymentsApiModule_ProvidePaymentsApiFactory implements Factory<IPaymentsApi> {
  private final PaymentsApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  private PaymentsApiModule_ProvidePaymentsApiFactory(PaymentsApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IPaymentsApi get() {
    // A null from createPaymentsApi throws NullPointerException instead of being returned.
    return Preconditions.checkNotNull(PaymentsApiModule.createPaymentsApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PaymentsApiModule_ProvidePaymentsApiFactory create(PaymentsApiModule module, Provider<Retrofit> retrofitProvider) {
    return new PaymentsApiModule_ProvidePaymentsApiFactory(module, retrofitProvider);
  }
}
