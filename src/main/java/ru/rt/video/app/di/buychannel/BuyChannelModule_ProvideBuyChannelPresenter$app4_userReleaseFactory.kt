/*
 * Creates BuyChannelPresenter instances for the channel held in a BuyChannelModule, combining it
 * with five injected services. The create function stores the module and one Provider per service.
 * Every get call resolves those Providers and builds a fresh presenter around the module's
 * channel.
 */
package ru.rt.video.app.di.buychannel

import com.tordaria.zabava.v4.ui.epg.buychannel.presenter.BuyChannelPresenter
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import ru.rt.video.app.billing.api.IBillingEventsManager
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.profile.api.interactors.service.IServiceInteractor
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.rx.RxSchedulersAbs

class `BuyChannelModule_ProvideBuyChannelPresenter$app4_userReleaseFactory` private constructor(
  private val module: BuyChannelModule,
  private val resourceResolver: Provider<IResourceResolver>,
  private val router: Provider<IRouter>,
  private val serviceInteractor: Provider<IServiceInteractor>,
  private val billingEventsManager: Provider<IBillingEventsManager>,
  private val rxSchedulers: Provider<RxSchedulersAbs>
) : Factory<BuyChannelPresenter> {
  /**
   * The channel is passed first, ahead of the resolved services, so each presenter is tied to the
   * one channel the module was built with.
   */
  override fun get(): BuyChannelPresenter {
    return Preconditions.checkNotNull(BuyChannelPresenter(module.channel,
            resourceResolver.get(), router.get(),
            serviceInteractor.get(), billingEventsManager.get(),
            rxSchedulers.get()), "Cannot return null from a non-@Nullable @Provides method")
  }

  companion object {
    @JvmStatic
    fun create(
      module: BuyChannelModule,
      resourceResolver: Provider<IResourceResolver>,
      router: Provider<IRouter>,
      serviceInteractor: Provider<IServiceInteractor>,
      billingEventsManager: Provider<IBillingEventsManager>,
      rxSchedulers: Provider<RxSchedulersAbs>
    ): `BuyChannelModule_ProvideBuyChannelPresenter$app4_userReleaseFactory` {
      // Only stores the arguments; no Provider is resolved until get is called.
      return `BuyChannelModule_ProvideBuyChannelPresenter$app4_userReleaseFactory`(module, resourceResolver, router,
          serviceInteractor, billingEventsManager, rxSchedulers)
    }
  }
}
