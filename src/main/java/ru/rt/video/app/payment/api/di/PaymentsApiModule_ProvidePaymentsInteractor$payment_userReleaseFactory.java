/*
 * Produces an IPaymentsInteractor by resolving six dependencies from providers and passing them to
 * PaymentsApiModule.createPaymentsInteractor. The factory caches nothing, so each get() yields a
 * new interactor. In the component it is memoized, and its payments API and bank API providers are
 * memoized too, so those two are reused. The resolver, notification manager, broadcast manager and
 * app info helper are fetched from the parents each time.
 */
package ru.rt.video.app.payment.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.payment.api.api.IPaymentsApi;
import ru.rt.video.app.payment.api.api.IRemoteBankApi;
import ru.rt.video.app.payment.api.interactors.IPaymentsInteractor;
import ru.rt.video.app.push.api.IResponseNotificationManager;
import ru.rt.video.app.utils.AppInfoHelper;
import ru.rt.video.app.utils.IEventsBroadcastManager;
import ru.rt.video.app.utils.IResourceResolver;

/**
 * All six dependency types differ, so a mix-up in constructor or create argument order fails to
 * compile rather than wiring the wrong object.
 */
public final class PaymentsApiModule_ProvidePaymentsInteractor$payment_userReleaseFactory implements Factory<IPaymentsInteractor> {
  private final PaymentsApiModule module;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<IPaymentsApi> paymentsApiProvider;

  private final Provider<IRemoteBankApi> remoteBankApiProvider;

  private final Provider<IResponseNotificationManager> responseNotificationManagerProvider;

  private final Provider<IEventsBroadcastManager> eventsBroadcastManagerProvider;

  private final Provider<AppInfoHelper> appInfoHelperProvider;

  private PaymentsApiModule_ProvidePaymentsInteractor$payment_userReleaseFactory(PaymentsApiModule module, Provider<IResourceResolver> resourceResolverProvider, Provider<IPaymentsApi> paymentsApiProvider, Provider<IRemoteBankApi> remoteBankApiProvider, Provider<IResponseNotificationManager> responseNotificationManagerProvider, Provider<IEventsBroadcastManager> eventsBroadcastManagerProvider, Provider<AppInfoHelper> appInfoHelperProvider) {
    this.module = module;
    this.resourceResolverProvider = resourceResolverProvider;
    this.paymentsApiProvider = paymentsApiProvider;
    this.remoteBankApiProvider = remoteBankApiProvider;
    this.responseNotificationManagerProvider = responseNotificationManagerProvider;
    this.eventsBroadcastManagerProvider = eventsBroadcastManagerProvider;
    this.appInfoHelperProvider = appInfoHelperProvider;
  }

  @Override
  public IPaymentsInteractor get() {
    // Arguments are resolved left to right. A failure in an earlier provider, for example the
    // remote bank API, stops the later ones from being called at all. A null interactor from
    // createPaymentsInteractor throws NullPointerException.
    return Preconditions.checkNotNull(PaymentsApiModule.createPaymentsInteractor(resourceResolverProvider.get(), paymentsApiProvider.get(), remoteBankApiProvider.get(), responseNotificationManagerProvider.get(), eventsBroadcastManagerProvider.get(), appInfoHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the providers without calling them, so the component can wire this factory before any
   * dependency exists.
   */
  public static PaymentsApiModule_ProvidePaymentsInteractor$payment_userReleaseFactory create(PaymentsApiModule module, Provider<IResourceResolver> resourceResolverProvider, Provider<IPaymentsApi> paymentsApiProvider, Provider<IRemoteBankApi> remoteBankApiProvider, Provider<IResponseNotificationManager> responseNotificationManagerProvider, Provider<IEventsBroadcastManager> eventsBroadcastManagerProvider, Provider<AppInfoHelper> appInfoHelperProvider) {
    return new PaymentsApiModule_ProvidePaymentsInteractor$payment_userReleaseFactory(module, resourceResolverProvider, paymentsApiProvider, remoteBankApiProvider, responseNotificationManagerProvider, eventsBroadcastManagerProvider, appInfoHelperProvider);
  }
}
