/*
 * Builds the payments object graph from four parent providers, and requires an Android component
 * only at build time. It exposes the payments interactor and injects the fields of
 * BindBankCardService. The Builder collects the parents and build() validates them. The
 * constructor then calls initialize(), which wires two kinds of provider. Thin adapter providers
 * forward each get() to a parent. Three DoubleCheck-wrapped factories create the payments API, the
 * remote bank API and the interactor once per component instance and then share them.
 */
package ru.rt.video.app.payment.api.di;

import com.tordaria.zabava.dagger.v2.application.IAndroidComponent;
import com.tordaria.zabava.dagger.v2.application.IUtilitiesProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.rt.video.app.api.interceptor.ApiCallAdapterFactory;
import ru.rt.video.app.di.INetworkProvider;
import ru.rt.video.app.payment.api.api.IPaymentsApi;
import ru.rt.video.app.payment.api.api.IRemoteBankApi;
import ru.rt.video.app.payment.api.interactors.IPaymentsInteractor;
import ru.rt.video.app.payment.api.utils.BindBankCardService;
import ru.rt.video.app.payment.api.utils.BindBankCardService_MembersInjector;
import ru.rt.video.app.push.api.IResponseNotificationManager;
import ru.rt.video.app.push.api.di.IPushProvider;
import ru.rt.video.app.utils.AppInfoHelper;
import ru.rt.video.app.utils.IEventsBroadcastManager;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.di.IUtilsProvider;

public final class DaggerPaymentsApiComponent implements PaymentsApiComponent {
  /**
   * Shared by the remote bank API factory and the interactor factory; it does not cache, so each
   * get() asks the utilities parent again.
   */
  private Provider<IResourceResolver> resourceResolverProvider;

  private Provider<Retrofit> retrofitProvider;

  /**
   * Memoized by DoubleCheck, so the first get() builds the API from the current Retrofit and every
   * later get() on this component returns that same instance.
   */
  private Provider<IPaymentsApi> paymentsApiProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<ApiCallAdapterFactory> apiCallAdapterFactoryProvider;

  private Provider<IRemoteBankApi> remoteBankApiProvider;

  private Provider<IResponseNotificationManager> responseNotificationManagerProvider;

  private Provider<IEventsBroadcastManager> eventsBroadcastManagerProvider;

  private Provider<AppInfoHelper> appInfoHelperProvider;

  /**
   * Memoized like the two API providers; getInteractor() and every BindBankCardService injection
   * from this component share one interactor.
   */
  private Provider<IPaymentsInteractor> paymentsInteractorProvider;

  /**
   * The three parent references are kept because injectBindBankCardService reads five of its
   * dependencies straight from the parents rather than through the Provider fields.
   */
  private final IUtilitiesProvider utilitiesProvider;

  private final IUtilsProvider utilsProvider;

  private final IPushProvider pushProvider;

  private DaggerPaymentsApiComponent(PaymentsApiModule paymentsApiModuleParam, INetworkProvider iNetworkProviderParam, IUtilitiesProvider iUtilitiesProviderParam, IUtilsProvider iUtilsProviderParam, IPushProvider iPushProviderParam) {

    this.utilsProvider = iUtilsProviderParam;
    this.pushProvider = iPushProviderParam;
    this.utilitiesProvider = iUtilitiesProviderParam;
    // initialize() reads only its parameters, so these assignments and the call could swap places
    // without effect.
    initialize(paymentsApiModuleParam, iNetworkProviderParam, iUtilitiesProviderParam, iUtilsProviderParam, iPushProviderParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment uses only providers assigned on earlier lines. Moving the interactor line
   * above the remote bank line would pass a null provider into its factory, and the failure would
   * only show as a NullPointerException on the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final PaymentsApiModule paymentsApiModuleParam, final INetworkProvider iNetworkProviderParam, final IUtilitiesProvider iUtilitiesProviderParam, final IUtilsProvider iUtilsProviderParam, final IPushProvider iPushProviderParam) {
    this.resourceResolverProvider = new ResourceResolverProvider(iUtilitiesProviderParam);
    this.retrofitProvider = new RetrofitProvider(iNetworkProviderParam);
    this.paymentsApiProvider = DoubleCheck.provider(PaymentsApiModule_ProvidePaymentsApiFactory.create(paymentsApiModuleParam, retrofitProvider));
    this.okHttpClientProvider = new OkHttpClientProvider(iNetworkProviderParam);
    this.apiCallAdapterFactoryProvider = new ApiCallAdapterFactoryProvider(iNetworkProviderParam);
    // The bank API takes the raw OkHttpClient and call adapter factory rather than the shared
    // Retrofit used for the payments API.
    this.remoteBankApiProvider = DoubleCheck.provider(PaymentsApiModule_ProvideBankRemoteApiFactory.create(paymentsApiModuleParam, okHttpClientProvider, apiCallAdapterFactoryProvider, resourceResolverProvider));
    this.responseNotificationManagerProvider = new ResponseNotificationManagerProvider(iPushProviderParam);
    this.eventsBroadcastManagerProvider = new EventsBroadcastManagerProvider(iUtilsProviderParam);
    this.appInfoHelperProvider = new AppInfoHelperProvider(iUtilsProviderParam);
    // The first get() here also forces creation of the payments API and remote bank API if nothing
    // has requested them yet.
    this.paymentsInteractorProvider = DoubleCheck.provider(PaymentsApiModule_ProvidePaymentsInteractor$payment_userReleaseFactory.create(paymentsApiModuleParam, resourceResolverProvider, paymentsApiProvider, remoteBankApiProvider, responseNotificationManagerProvider, eventsBroadcastManagerProvider, appInfoHelperProvider));
  }

  @Override
  public void inject(BindBankCardService bindBankCardService) {
      injectBindBankCardService(bindBankCardService);
  }

  /**
   * The interactor comes from the memoized provider. The other five values are fetched from the
   * parents on each injection, and a null from any of them throws NullPointerException with the
   * given message before later fields are set. Fields set before the failing one keep their
   * values.
   */
  private BindBankCardService injectBindBankCardService(BindBankCardService paramBindBankCardService) {
    BindBankCardService_MembersInjector.injectPaymentsInteractor(paramBindBankCardService, paymentsInteractorProvider.get());
    BindBankCardService_MembersInjector.injectRxSchedulers(paramBindBankCardService, Preconditions.checkNotNull(utilsProvider.getRxSchedulers(), "Cannot return null from a non-@Nullable component method"));
    BindBankCardService_MembersInjector.injectPushNotificationManager(paramBindBankCardService, Preconditions.checkNotNull(pushProvider.getPushNotificationManager(), "Cannot return null from a non-@Nullable component method"));
    BindBankCardService_MembersInjector.injectNetworkPrefs(paramBindBankCardService, Preconditions.checkNotNull(utilitiesProvider.getNetworkPrefs(), "Cannot return null from a non-@Nullable component method"));
    BindBankCardService_MembersInjector.injectResourceResolver(paramBindBankCardService, Preconditions.checkNotNull(utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method"));
    BindBankCardService_MembersInjector.injectErrorMessageResolver(paramBindBankCardService, Preconditions.checkNotNull(utilitiesProvider.getErrorMessageResolver(), "Cannot return null from a non-@Nullable component method"));
    return paramBindBankCardService;
  }

  @Override
  public IPaymentsInteractor getInteractor() {
    // Returns the same instance on every call for this component object.
    return paymentsInteractorProvider.get();
  }

  /**
   * Every setter rejects null at once with NullPointerException and returns the builder for
   * chaining. Calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private PaymentsApiModule paymentsApiModule;

    private INetworkProvider iNetworkProvider;

    private IUtilitiesProvider iUtilitiesProvider;

    private IUtilsProvider iUtilsProvider;

    private IPushProvider iPushProvider;

    // Required by build() but not used by any binding
    private IAndroidComponent iAndroidComponent;

    private Builder() {
    }

    public Builder providerAndroid(IAndroidComponent iAndroidComponent) {
      this.iAndroidComponent = Preconditions.checkNotNull(iAndroidComponent);
      return this;
    }

    public Builder providerUtilities(IUtilitiesProvider iUtilitiesProvider) {
      this.iUtilitiesProvider = Preconditions.checkNotNull(iUtilitiesProvider);
      return this;
    }

    public Builder providerNetwork(INetworkProvider iNetworkProvider) {
      this.iNetworkProvider = Preconditions.checkNotNull(iNetworkProvider);
      return this;
    }

    public Builder providerPush(IPushProvider IPushProvider) {
      this.iPushProvider = Preconditions.checkNotNull(IPushProvider);
      return this;
    }

    public Builder providerUtils(IUtilsProvider iUtilsProvider) {
      this.iUtilsProvider = Preconditions.checkNotNull(iUtilsProvider);
      return this;
    }

    public PaymentsApiComponent build() {
      // No setter writes paymentsApiModule, so build() always uses a fresh default module.
      if(this.paymentsApiModule == null) {
        this.paymentsApiModule = new PaymentsApiModule();
      }
      // checkBuilderRequirement throws IllegalStateException naming the class when its setter was
      // never called. The checks run in this order, so if both network and push are missing,
      // INetworkProvider is the one reported.
      Preconditions.checkBuilderRequirement(iNetworkProvider, INetworkProvider.class);
      Preconditions.checkBuilderRequirement(iUtilitiesProvider, IUtilitiesProvider.class);
      Preconditions.checkBuilderRequirement(iUtilsProvider, IUtilsProvider.class);
      Preconditions.checkBuilderRequirement(iAndroidComponent, IAndroidComponent.class);
      Preconditions.checkBuilderRequirement(iPushProvider, IPushProvider.class);
      // The Android component is checked above but not passed on.
      return new DaggerPaymentsApiComponent(paymentsApiModule, iNetworkProvider, iUtilitiesProvider, iUtilsProvider, iPushProvider);
    }
  }

  /**
   * This adapter and the ones below forward get() to one parent method each, with no caching.
   * Whether repeated calls return one object therefore depends on the parent, and a null result
   * throws NullPointerException.
   */
  static class ResourceResolverProvider implements Provider<IResourceResolver> {
    private final IUtilitiesProvider utilitiesProvider;

    ResourceResolverProvider(IUtilitiesProvider utilitiesProviderParam) {
      this.utilitiesProvider = utilitiesProviderParam;
    }

    @Override
    public IResourceResolver get() {
      return Preconditions.checkNotNull(utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class RetrofitProvider implements Provider<Retrofit> {
    private final INetworkProvider networkProvider;

    RetrofitProvider(INetworkProvider networkProviderParam) {
      this.networkProvider = networkProviderParam;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(networkProvider.getRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class OkHttpClientProvider implements Provider<OkHttpClient> {
    private final INetworkProvider networkProvider;

    OkHttpClientProvider(INetworkProvider networkProviderParam) {
      this.networkProvider = networkProviderParam;
    }

    @Override
    public OkHttpClient get() {
      return Preconditions.checkNotNull(networkProvider.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class ApiCallAdapterFactoryProvider implements Provider<ApiCallAdapterFactory> {
    private final INetworkProvider networkProvider;

    ApiCallAdapterFactoryProvider(INetworkProvider networkProviderParam) {
      this.networkProvider = networkProviderParam;
    }

    @Override
    public ApiCallAdapterFactory get() {
      return Preconditions.checkNotNull(networkProvider.getApiCallAdapterFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class ResponseNotificationManagerProvider implements Provider<IResponseNotificationManager> {
    private final IPushProvider pushProvider;

    ResponseNotificationManagerProvider(IPushProvider pushProviderParam) {
      this.pushProvider = pushProviderParam;
    }

    @Override
    public IResponseNotificationManager get() {
      return Preconditions.checkNotNull(pushProvider.getResponseNotificationManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class EventsBroadcastManagerProvider implements Provider<IEventsBroadcastManager> {
    private final IUtilsProvider utilsProvider;

    EventsBroadcastManagerProvider(IUtilsProvider utilsProviderParam) {
      this.utilsProvider = utilsProviderParam;
    }

    @Override
    public IEventsBroadcastManager get() {
      return Preconditions.checkNotNull(utilsProvider.getEventsBroadcastManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class AppInfoHelperProvider implements Provider<AppInfoHelper> {
    private final IUtilsProvider utilsProvider;

    AppInfoHelperProvider(IUtilsProvider utilsProviderParam) {
      this.utilsProvider = utilsProviderParam;
    }

    @Override
    public AppInfoHelper get() {
      return Preconditions.checkNotNull(utilsProvider.getAppInfoHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
