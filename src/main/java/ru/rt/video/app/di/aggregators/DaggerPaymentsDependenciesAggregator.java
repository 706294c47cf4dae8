/*
 * Exposes payment-related dependencies behind the PaymentsDependenciesAggregator interface by
 * forwarding each getter to one of five parent providers: the Android component, the utilities and
 * utils providers, the payments API provider and the payments router provider. A Builder gathers
 * providers through null-rejecting setters, and build insists on all six of its fields before
 * constructing the aggregator with five of them. After construction the instance only reads its
 * fields. Every getter consults its provider again on each call and converts a null answer into a
 * NullPointerException.
 */
package ru.rt.video.app.di.aggregators;

import android.content.Context;

import com.tordaria.zabava.dagger.v2.application.IAndroidComponent;
import com.tordaria.zabava.dagger.v2.application.IUtilitiesProvider;
import com.tordaria.zabava.utils.ErrorMessageResolver;

import dagger.internal.Preconditions;

import ru.rt.video.app.di.INetworkProvider;
import ru.rt.video.app.feature.payment.api.di.IPaymentsRouterProvider;
import ru.rt.video.app.feature.payment.api.navigation.IPaymentsRouter;
import ru.rt.video.app.payment.api.di.IPaymentsApiProvider;
import ru.rt.video.app.payment.api.interactors.IPaymentsInteractor;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.di.IUtilsProvider;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;
import ru.terrakok.cicerone.NavigatorHolder;

public final class DaggerPaymentsDependenciesAggregator
  implements PaymentsDependenciesAggregator
{
  /**
   * Captured at build time and never reassigned; utilitiesProvider backs two getters and
   * paymentsRouterProvider backs two more.
   */
  private final IAndroidComponent androidComponent;
  private final IPaymentsApiProvider paymentsApiProvider;
  private final IPaymentsRouterProvider paymentsRouterProvider;
  private final IUtilitiesProvider utilitiesProvider;
  private final IUtilsProvider utilsProvider;
  
  /**
   * Reachable only through Builder.build, which has verified that each argument is non-null; the
   * constructor itself does no checks.
   */
  private DaggerPaymentsDependenciesAggregator(IUtilitiesProvider utilitiesProvider, IUtilsProvider utilsProvider, IAndroidComponent androidComponent, IPaymentsApiProvider paymentsApiProvider, IPaymentsRouterProvider paymentsRouterProvider)
  {
    this.androidComponent = androidComponent;
    this.utilitiesProvider = utilitiesProvider;
    this.utilsProvider = utilsProvider;
    this.paymentsApiProvider = paymentsApiProvider;
    this.paymentsRouterProvider = paymentsRouterProvider;
  }
  
  public static Builder builder()
  {
    return new Builder();
  }
  
  @Override
  public final Context getContext()
  {
    // Context comes from the Android component; a null result is rejected here, not at build time.
    return Preconditions.checkNotNull(this.androidComponent.getContext(), "Cannot return null from a non-@Nullable component method");
  }
  
  @Override
  public final ErrorMessageResolver getErrorMessageResolver()
  {
    return Preconditions.checkNotNull(this.utilitiesProvider.getErrorMessageResolver(), "Cannot return null from a non-@Nullable component method");
  }
  
  @Override
  public final IPaymentsInteractor getPaymentsInteractor()
  {
    // Reads the payments API provider through its getInteractor method; this is the only getter
    // that uses that provider.
    return Preconditions.checkNotNull(this.paymentsApiProvider.getInteractor(), "Cannot return null from a non-@Nullable component method");
  }
  
  @Override
  public final IPaymentsRouter getPaymentsRouter()
  {
    // The router and the navigator holder (getNavigatorHolder below) both come from
    // paymentsRouterProvider, so they are obtained from the same parent.
    return Preconditions.checkNotNull(this.paymentsRouterProvider.getPaymentsRouter(), "Cannot return null from a non-@Nullable component method");
  }
  
  @Override
  public final RxSchedulersAbs getRxSchedulers()
  {
    return Preconditions.checkNotNull(this.utilsProvider.getRxSchedulers(), "Cannot return null from a non-@Nullable component method");
  }
  
  @Override
  public final IResourceResolver getResourceResolver()
  {
    // Shares utilitiesProvider with getErrorMessageResolver, while getRxSchedulers reads the
    // separate utilsProvider.
    return Preconditions.checkNotNull(this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method");
  }
  
  @Override
  public final NavigatorHolder getNavigatorHolder()
  {
    return Preconditions.checkNotNull(this.paymentsRouterProvider.getNavigatorHolder(), "Cannot return null from a non-@Nullable component method");
  }
  
  public static final class Builder
  {
    /**
     * Fields remain null until set; build validates all six before constructing.
     */
    private IAndroidComponent androidComponent;
    private INetworkProvider networkProvider;
    private IPaymentsApiProvider paymentsApiProvider;
    private IPaymentsRouterProvider paymentsRouterProvider;
    private IUtilitiesProvider utilitiesProvider;
    private IUtilsProvider utilsProvider;
    
    private Builder()
    {
    }
    
    /**
     * Setters throw NullPointerException on null, return this for chaining and replace any earlier
     * value; the order of setter calls does not matter.
     */
    public final Builder setAndroidComponent(IAndroidComponent androidComponent)
    {
      this.androidComponent = Preconditions.checkNotNull(androidComponent);
      return this;
    }
    
    public final PaymentsDependenciesAggregator build()
    {
      // Checks stop at the first unset field in this order and throw IllegalStateException naming
      // its type; with nothing set, the message names IUtilitiesProvider.
      Preconditions.checkBuilderRequirement(this.utilitiesProvider, IUtilitiesProvider.class);
      Preconditions.checkBuilderRequirement(this.utilsProvider, IUtilsProvider.class);
      Preconditions.checkBuilderRequirement(this.androidComponent, IAndroidComponent.class);
      // The network provider is required here but not passed on to the component
      Preconditions.checkBuilderRequirement(this.networkProvider, INetworkProvider.class);
      Preconditions.checkBuilderRequirement(this.paymentsApiProvider, IPaymentsApiProvider.class);
      Preconditions.checkBuilderRequirement(this.paymentsRouterProvider, IPaymentsRouterProvider.class);
      // The builder keeps its values, so a second build returns another aggregator over the same
      // providers.
      return new DaggerPaymentsDependenciesAggregator(this.utilitiesProvider, this.utilsProvider, this.androidComponent, this.paymentsApiProvider, this.paymentsRouterProvider);
    }
    
    public final Builder setNetworkProvider(INetworkProvider networkProvider)
    {
      this.networkProvider = Preconditions.checkNotNull(networkProvider);
      return this;
    }
    
    public final Builder setPaymentsApiProvider(IPaymentsApiProvider paymentsApiProvider)
    {
      this.paymentsApiProvider = Preconditions.checkNotNull(paymentsApiProvider);
      return this;
    }
    
    public final Builder setPaymentsRouterProvider(IPaymentsRouterProvider paymentsRouterProvider)
    {
      this.paymentsRouterProvider = Preconditions.checkNotNull(paymentsRouterProvider);
      return this;
    }
    
    public final Builder setUtilitiesProvider(IUtilitiesProvider utilitiesProvider)
    {
      this.utilitiesProvider = Preconditions.checkNotNull(utilitiesProvider);
      return this;
    }
    
    public final Builder setUtilsProvider(IUtilsProvider utilsProvider)
    {
      this.utilsProvider = Preconditions.checkNotNull(utilsProvider);
      return this;
    }
  }
}
