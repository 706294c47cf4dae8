/*
 * Builds a BillingPresenter on demand for a Dagger graph by combining twelve injected services
 * with the purchase option, asset and title stored in a BillingModule instance. The static create
 * function captures the module and one Provider per service. Each get call then resolves every
 * Provider and constructs a new presenter from the results.
 */
package ru.rt.video.app.di.billing

import com.tordaria.zabava.utils.ErrorMessageResolver
import com.tordaria.zabava.v4.ui.purchase.presenter.BillingPresenter
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import ru.rt.video.app.analytic.AnalyticManager
import ru.rt.video.app.analytic.AppsFlyerAnalyticManager
import ru.rt.video.app.billing.api.IBillingEventsManager
import ru.rt.video.app.billing.api.IBillingInteractor
import ru.rt.video.app.billing.api.IBillingManager
import ru.rt.video.app.payment.api.interactors.IPaymentsFlowInteractor
import ru.rt.video.app.pincode.api.utils.IPinCodeHelper
import ru.rt.video.app.profile.api.preferences.IProfilePrefs
import ru.rt.video.app.utils.CacheManager
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.RxSchedulersAbs

/**
 * The constructor is private, so instances come only from create. The module is held directly,
 * while each service is held as a Provider and is resolved at get time rather than at
 * construction.
 */
class `BillingModule_ProvideBillingPresenter$app4_userReleaseFactory` private constructor(
  private val module: BillingModule,
  private val billingManager: Provider<IBillingManager>,
  private val billingInteractor: Provider<IBillingInteractor>,
  private val paymentsFlowInteractor: Provider<IPaymentsFlowInteractor>,
  private val rxSchedulers: Provider<RxSchedulersAbs>,
  private val errorResolver: Provider<ErrorMessageResolver>,
  private val resourceResolver: Provider<IResourceResolver>,
  private val analyticManager: Provider<AnalyticManager>,
  private val appsFlyerAnalyticManager: Provider<AppsFlyerAnalyticManager>,
  private val pinCodeHelper: Provider<IPinCodeHelper>,
  private val profilePrefs: Provider<IProfilePrefs>,
  private val billingEventsManager: Provider<IBillingEventsManager>,
  private val cacheManager: Provider<CacheManager>
) : Factory<BillingPresenter> {
  /**
   * Argument order must match BillingPresenter's constructor. The module's purchaseOption, asset
   * and title sit between the AppsFlyer analytics manager and the pin code helper. The asset and
   * title may be null when the module was built with its defaults.
   */
  override fun get(): BillingPresenter {
    // checkNotNull returns its argument unchanged when it is non-null; otherwise it throws a
    // NullPointerException carrying the given message.
    return Preconditions.checkNotNull(
        BillingPresenter(billingManager.get(),
            billingInteractor.get(),
            paymentsFlowInteractor.get(),
                rxSchedulers.get(), errorResolver.get(),
                resourceResolver.get(), analyticManager.get(),
            appsFlyerAnalyticManager.get(), module.purchaseOption, module.asset, module.title,
                pinCodeHelper.get(), profilePrefs.get(),
                billingEventsManager.get(), cacheManager.get()), "Cannot return null from a non-@Nullable @Provides method")
  }

  companion object {
    /**
     * Parameter order mirrors the private constructor one for one. No Provider is resolved here,
     * so creating the factory builds no service.
     */
    @JvmStatic
    fun create(
      module: BillingModule,
      billingManager: Provider<IBillingManager>,
      billingInteractor: Provider<IBillingInteractor>,
      paymentsFlowInteractor: Provider<IPaymentsFlowInteractor>,
      rxSchedulers: Provider<RxSchedulersAbs>,
      errorResolver: Provider<ErrorMessageResolver>,
      resourceResolver: Provider<IResourceResolver>,
      analyticManager: Provider<AnalyticManager>,
      appsFlyerAnalyticManager: Provider<AppsFlyerAnalyticManager>,
      pinCodeHelper: Provider<IPinCodeHelper>,
      profilePrefs: Provider<IProfilePrefs>,
      billingEventsManager: Provider<IBillingEventsManager>,
      cacheManager: Provider<CacheManager>
    ): `BillingModule_ProvideBillingPresenter$app4_userReleaseFactory` {
      return `BillingModule_ProvideBillingPresenter$app4_userReleaseFactory`(module, billingManager, billingInteractor,
          paymentsFlowInteractor, rxSchedulers, errorResolver, resourceResolver, analyticManager,
          appsFlyerAnalyticManager, pinCodeHelper, profilePrefs, billingEventsManager,
          cacheManager)
    }
  }
}
