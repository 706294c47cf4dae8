/*
 * Produces an IRemoteBankApi by resolving an OkHttpClient, a call adapter factory and a resource
 * resolver from providers, then handing them to PaymentsApiModule.createRemoteBankApi. The factory
 * itself keeps no instance and each get() builds a new API. The component wraps it in DoubleCheck
 * so that creation happens once per component.
 */
package ru.rt.video.app.payment.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.rt.video.app.api.interceptor.ApiCallAdapterFactory;
import ru.rt.video.app.payment.api.api.IRemoteBankApi;
import ru.rt.video.app.utils.IResourceResolver;

public final class PaymentsApiModule_ProvideBankRemoteApiFactory implements Factory<IRemoteBankApi> {
  private final PaymentsApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ApiCallAdapterFactory> apiCallAdapterFactoryProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private PaymentsApiModule_ProvideBankRemoteApiFactory(PaymentsApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<ApiCallAdapterFactory> apiCallAdapterFactoryProvider, Provider<IResourceResolver> resourceResolverProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.apiCallAdapterFactoryProvider = apiCallAdapterFactoryProvider;
    this.resourceResolverProvider = resourceResolverProvider;
  }

  @Override
  public IRemoteBankApi get() {
    // Java evaluates the arguments left to right, so the client is fetched first, then the adapter
    // factory, then the resolver. An exception from any of them aborts before createRemoteBankApi
    // runs. A null result from createRemoteBankApi throws NullPointerException.
    return Preconditions.checkNotNull(PaymentsApiModule.createRemoteBankApi(okHttpClientProvider.get(), apiCallAdapterFactoryProvider.get(), resourceResolverProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public static PaymentsApiModule_ProvideBankRemoteApiFactory create(PaymentsApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<ApiCallAdapterFactory> apiCallAdapterFactoryProvider, Provider<IResourceResolver> resourceResolverProvider) {
    return new PaymentsApiModule_ProvideBankRemoteApiFactory(module, okHttpClientProvider, apiCallAdapterFactoryProvider, resourceResolverProvider);
  }
}
